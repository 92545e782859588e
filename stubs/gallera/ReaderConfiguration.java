// Stand-in for gallera's reader configuration: whether readers of the session offer enhanced tap and prefer NFC.
package gallera;

public class ReaderConfiguration {
    public final boolean enhancedTapSupported;
    public final boolean nfcTapPreferred;

    public ReaderConfiguration() {
        this(false, false);
    }

    public ReaderConfiguration(boolean enhancedTapSupported, boolean nfcTapPreferred) {
        this.enhancedTapSupported = enhancedTapSupported;
        this.nfcTapPreferred = nfcTapPreferred;
    }
}
