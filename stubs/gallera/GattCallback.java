// Stand-in for gallera's GATT callback.
package gallera;

import android.bluetooth.BluetoothGattCallback;

public class GattCallback extends BluetoothGattCallback {
}
