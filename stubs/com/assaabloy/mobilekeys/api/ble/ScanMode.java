// Stand-in for the mobile-keys SDK's scan mode (SDK not served); OrigoScanMode maps onto it.
package com.assaabloy.mobilekeys.api.ble;

public enum ScanMode {
    OPTIMIZE_PERFORMANCE
}
