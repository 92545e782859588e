// Stand-in for gallera's device connection session (Kotlin in the SDK): a device that was disconnected may not
// be opened again until its delay has passed. disconnect$default is the method Kotlin makes for the default
// delay.
package gallera;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

public class DeviceSession {
    public static final long RECONNECT_DELAY_MS = 2_000L;
    private final Map<String, Long> blockedUntil = new HashMap<>();

    public synchronized boolean canOpen(BleDevice device) {
        Long until = blockedUntil.get(device.address());
        return until == null || SystemClock.uptimeMillis() >= until;
    }

    public synchronized void disconnect(BleDevice device, long delayMillis) {
        blockedUntil.put(device.address(), SystemClock.uptimeMillis() + delayMillis);
    }

    public static void disconnect$default(DeviceSession session, BleDevice device, long delayMillis, int mask, Object unused) {
        session.disconnect(device, (mask & 2) != 0 ? RECONNECT_DELAY_MS : delayMillis);
    }
}
