// Stand-in for gallera's GATT connection options.
package gallera;

public class SessionOptions {
    private final boolean autoConnect;
    private final int transportFlags;

    public SessionOptions(boolean autoConnect, int transportFlags) {
        this.autoConnect = autoConnect;
        this.transportFlags = transportFlags;
    }

    public boolean autoConnect() {
        return autoConnect;
    }

    public int transportFlags() {
        return transportFlags;
    }

    /** Further session settings; none are read here. */
    public static class Config {
    }
}
