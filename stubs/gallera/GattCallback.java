package gallera;

import android.bluetooth.BluetoothGattCallback;

/** Stand-in for gallera's GATT callback. */
public class GattCallback extends BluetoothGattCallback {
}
