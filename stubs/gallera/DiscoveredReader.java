// Stand-in for gallera's reader built from a scanned device and the session's reader configuration.
package gallera;

import com.assaabloy.mobilekeys.api.ble.Reader;

public class DiscoveredReader extends Reader {
    private final String address;
    private final String name;

    public DiscoveredReader(String address, String name, ReaderConfiguration configuration) {
        super(name, 0, configuration.enhancedTapSupported, configuration.nfcTapPreferred);
        this.address = address;
        this.name = name;
    }

    @Override
    public String toString() {
        return name + " (" + address + ")";
    }
}
