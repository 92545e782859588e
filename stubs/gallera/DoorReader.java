// Stand-in for a door reader (a device): it advertises over BLE and plays the reader's side of gallera's GATT
// session, or holds its NFC field to the phone. Its answer is the end-of-transaction frame the door sends back, as
// OpeningResponse reads it (status, then payload).
package gallera;

import com.assaabloy.mobilekeys.api.MobileKeysApi;
import com.assaabloy.mobilekeys.api.ble.Reader;
import com.assaabloy.mobilekeys.api.ble.SessionState;

public class DoorReader {
    private final BleDevice device;
    private final Reader reader;
    private final byte[] answer;

    public DoorReader(String address, String name, int rssi, byte[] answer) {
        this.device = new BleDevice(address, name);
        this.reader = new Reader(name, rssi, false, false);
        this.answer = answer;
    }

    /** BLE: heard by every gallera scanner that runs while the SDK scans; a scanner that opens it is connected. */
    public void advertise() {
        for (BleScanner scanner : MobileKeysApi.getInstance().getReaderConnectionController().listeningScanners()) {
            ReaderConnection link = scanner.onAdvertisement(device, reader);
            if (link != null) {
                link.callbacks.onSessionStateChanged(SessionState.CONNECTING);
                link.callbacks.onSessionStateChanged(SessionState.CONNECTED);
                link.callbacks.onSessionStateChanged(SessionState.EXCHANGING_DATA);
                link.callbacks.onResponseReceived(answer);
                scanner.manager.onReaderStateChanged(device, SessionState.CLOSED);
            }
        }
    }

    /** NFC: the phone is held to the door, whose field reaches the SDK's HCE side. */
    public void tap() {
        MobileKeysApi.getInstance().getReaderConnectionController().onNfcField();
    }
}
