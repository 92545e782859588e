// Stand-in for gallera's other MobileKeys kind; ReaderSessionManager only tests for it.
package gallera;

import com.assaabloy.mobilekeys.api.MobileKeys;

public abstract class LorvoTorImpl implements MobileKeys {
}
