// Stand-in for gallera's key source: makes the openers that open readers with the keys.
package gallera;

import com.assaabloy.mobilekeys.api.MobileKeys;

public class KeyProvider implements OpenerFactory {
    private final MobileKeys keys;
    private final KeyConfig config;

    public KeyProvider(MobileKeys keys, KeyConfig config) {
        this.keys = keys;
        this.config = config;
    }

    @Override
    public ReaderOpener createOpener() {
        return new ReaderOpener();
    }
}
