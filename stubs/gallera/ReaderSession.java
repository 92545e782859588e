// Stand-in for gallera's reader session state: the configuration readers found in it get.
package gallera;

public class ReaderSession {
    private final ReaderConfiguration readerConfiguration;

    public ReaderSession(ReaderConfiguration readerConfiguration) {
        this.readerConfiguration = readerConfiguration;
    }

    public ReaderConfiguration getReaderConfiguration() {
        return readerConfiguration;
    }
}
