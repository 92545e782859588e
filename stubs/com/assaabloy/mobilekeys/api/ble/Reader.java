// Stand-in for the mobile-keys SDK's Reader (SDK not served): a door reader seen by a scan.
package com.assaabloy.mobilekeys.api.ble;

import java.io.Serializable;

public class Reader implements Serializable {
    private final String name;
    final int rssi;
    private final boolean enhancedTapSupported;
    private final boolean nfcTapPreferred;

    public Reader(String name, int rssi, boolean enhancedTapSupported, boolean nfcTapPreferred) {
        this.name = name;
        this.rssi = rssi;
        this.enhancedTapSupported = enhancedTapSupported;
        this.nfcTapPreferred = nfcTapPreferred;
    }

    public boolean isEnhancedTapSupported() {
        return enhancedTapSupported;
    }

    public boolean isNfcTapPreferred() {
        return nfcTapPreferred;
    }

    @Override
    public String toString() {
        return name + " (" + rssi + " dBm)";
    }
}
