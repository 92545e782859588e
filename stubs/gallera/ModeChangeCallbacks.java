// Stand-in for gallera's mode change events (ModeSwitchController implements them).
package gallera;

import com.assaabloy.mobilekeys.api.ble.BluetoothMode;

public interface ModeChangeCallbacks {
    void onModeChanged(BluetoothMode oldMode, BluetoothMode newMode);

    void onDualModeEntered();
}
