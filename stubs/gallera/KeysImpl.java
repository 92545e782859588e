package gallera;

import com.assaabloy.mobilekeys.api.MobileKeys;

/** Stand-in for gallera's concrete MobileKeys, which MobileKeysApi hands out: owns the device session. */
public class KeysImpl implements MobileKeys {
    private final DeviceSession deviceSession = new DeviceSession();

    public DeviceSession deviceSession() {
        return deviceSession;
    }
}
