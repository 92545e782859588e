package gallera;

import android.content.Context;

import com.assaabloy.mobilekeys.api.MobileKeysImpl;

/** Stand-in for gallera's concrete MobileKeys, which MobileKeysApi hands out: owns the device session. */
public class KeysImpl extends MobileKeysImpl {
    private final DeviceSession deviceSession = new DeviceSession();

    public KeysImpl(Context context) {
        super(context);
    }

    public DeviceSession deviceSession() {
        return deviceSession;
    }
}
