// Stand-in for the mobile-keys SDK's Bluetooth adapter-state receiver; gallera uses its listener type.
package com.assaabloy.mobilekeys.api.ble;

public class BluetoothStateChangeReceiver {
    public interface BluetoothStateChangedListener {
        void onBluetoothEnabled();

        void onBluetoothDisabling();

        void onBluetoothDisabled();
    }
}
