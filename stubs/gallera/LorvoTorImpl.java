package gallera;

import com.assaabloy.mobilekeys.api.MobileKeys;

/** Stand-in for gallera's other MobileKeys kind; ReaderSessionManager only tests for it. */
public abstract class LorvoTorImpl implements MobileKeys {
}
