// Stand-in for gallera's BLE device event listener (ReaderSessionManager implements it).
package gallera;

import com.assaabloy.mobilekeys.api.ble.SessionState;

public interface BleEventListener {
    void onReaderStateChanged(BleDevice device, SessionState state);
}
