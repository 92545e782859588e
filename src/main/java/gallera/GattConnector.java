package gallera;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Context;

import com.assaabloy.mobilekeys.api.ble.util.UuidPair;

import java.util.Map;

import p.l.b.g;

@TargetApi(23)
public class GattConnector extends BaseGattConnector {
    public GattConnector(Context context, ConnectionStore connectionStore, Map<Integer, ? extends UuidPair> uuidPairs, GattSessionHandler sessionHandler, SessionOptions options, SessionOptions.Config sessionOptions) {
        super(context, connectionStore, uuidPairs, sessionHandler, options, sessionOptions);
        g.f(context, StringDecoder.decode("", '\u00f1', '\u0005'));
        g.f(connectionStore, StringDecoder.decodeKeyed("", '\u00de', '\f', '\u0001'));
        g.f(uuidPairs, StringDecoder.decode("", '\u00ed', '\u0003'));
        g.f(sessionHandler, StringDecoder.decode("", '\u00b3', '\u0001'));
        g.f(options, StringDecoder.decodeKeyed("", '\u0097', '\u00d0', '\u0003'));
        g.f(sessionOptions, StringDecoder.decodeKeyed("", 'a', '\u0012', '\u0002'));
    }

    @Override
    public BluetoothGatt connectGatt(BluetoothDevice bluetoothDevice, GattCallback gattCallback) {
        g.f(bluetoothDevice, StringDecoder.decodeKeyed("", '3', '{', '\u0003'));
        g.f(gattCallback, StringDecoder.decode("", 'u', '\0'));
        return bluetoothDevice.connectGatt(getContext(), getOptions().autoConnect(), gattCallback, getOptions().transportFlags());
    }
}
