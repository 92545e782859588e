package gallera;

import android.util.Log;

/** Stand-in for gallera's device logging. */
public final class DeviceLogHelper {
    private DeviceLogHelper() {
    }

    public static void log(BleDevice device) {
        Log.d("DeviceLogHelper", String.valueOf(device));
    }
}
