// Stand-in for gallera's concrete MobileKeys, which MobileKeysApi hands out: owns the device session.
package gallera;

import android.content.Context;

import com.assaabloy.mobilekeys.api.MobileKeysImpl;

public class KeysImpl extends MobileKeysImpl {
    private final DeviceSession deviceSession = new DeviceSession();

    public KeysImpl(Context context) {
        super(context);
    }

    public DeviceSession deviceSession() {
        return deviceSession;
    }
}
