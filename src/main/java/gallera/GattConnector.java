package gallera;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Context;

import com.assaabloy.mobilekeys.api.ble.util.UuidPair;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

@TargetApi(23)
public class GattConnector extends BaseGattConnector {
    public GattConnector(Context context, ConnectionStore connectionStore, Map<Integer, ? extends UuidPair> uuidPairs, GattSessionHandler sessionHandler, SessionOptions options, SessionOptions.Config sessionOptions) {
        super(context, connectionStore, uuidPairs, sessionHandler, options, sessionOptions);
        Intrinsics.checkParameterIsNotNull(context, StringDecoder.decode("", '\u00f1', '\u0005'));
        Intrinsics.checkParameterIsNotNull(connectionStore, StringDecoder.decodeKeyed("", '\u00de', '\f', '\u0001'));
        Intrinsics.checkParameterIsNotNull(uuidPairs, StringDecoder.decode("", '\u00ed', '\u0003'));
        Intrinsics.checkParameterIsNotNull(sessionHandler, StringDecoder.decode("", '\u00b3', '\u0001'));
        Intrinsics.checkParameterIsNotNull(options, StringDecoder.decodeKeyed("", '\u0097', '\u00d0', '\u0003'));
        Intrinsics.checkParameterIsNotNull(sessionOptions, StringDecoder.decodeKeyed("", 'a', '\u0012', '\u0002'));
    }

    @Override
    public BluetoothGatt connectGatt(BluetoothDevice bluetoothDevice, GattCallback gattCallback) {
        Intrinsics.checkParameterIsNotNull(bluetoothDevice, StringDecoder.decodeKeyed("", '3', '{', '\u0003'));
        Intrinsics.checkParameterIsNotNull(gattCallback, StringDecoder.decode("", 'u', '\0'));
        return bluetoothDevice.connectGatt(getContext(), getOptions().autoConnect(), gattCallback, getOptions().transportFlags());
    }
}
