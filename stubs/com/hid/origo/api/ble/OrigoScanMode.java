// Stand-in for the Origo SDK's OrigoScanMode (SDK not served); getAamsRef() is the mobile-keys scan mode.
package com.hid.origo.api.ble;

import com.assaabloy.mobilekeys.api.ble.ScanMode;

public enum OrigoScanMode {
    OPTIMIZE_PERFORMANCE;

    public ScanMode getAamsRef() {
        return ScanMode.valueOf(name());
    }
}
