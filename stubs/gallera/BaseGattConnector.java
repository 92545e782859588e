// Stand-in for gallera's GATT connect base: the context and options a connection uses.
package gallera;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Context;

import com.assaabloy.mobilekeys.api.ble.util.UuidPair;

import java.util.Map;

public abstract class BaseGattConnector {
    private final Context context;
    private final SessionOptions options;

    public BaseGattConnector(Context context, ConnectionStore connectionStore, Map<Integer, ? extends UuidPair> uuidPairs,
            GattSessionHandler sessionHandler, SessionOptions options, SessionOptions.Config config) {
        this.context = context;
        this.options = options;
    }

    public Context getContext() {
        return context;
    }

    public SessionOptions getOptions() {
        return options;
    }

    public abstract BluetoothGatt connectGatt(BluetoothDevice device, GattCallback callback);
}
