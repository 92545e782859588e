package com.assaabloy.mobilekeys.api.ble;

import java.io.Serializable;

/** Stand-in for the mobile-keys SDK's lock reader: what it supports for tap openings; travels in reader broadcasts. */
public class Reader implements Serializable {
    private final boolean enhancedTapSupported;
    private final boolean nfcTapPreferred;

    public Reader(boolean enhancedTapSupported, boolean nfcTapPreferred) {
        this.enhancedTapSupported = enhancedTapSupported;
        this.nfcTapPreferred = nfcTapPreferred;
    }

    public boolean isEnhancedTapSupported() {
        return enhancedTapSupported;
    }

    public boolean isNfcTapPreferred() {
        return nfcTapPreferred;
    }
}
