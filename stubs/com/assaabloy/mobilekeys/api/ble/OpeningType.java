// Stand-in for the mobile-keys SDK's OpeningType (SDK not served).
package com.assaabloy.mobilekeys.api.ble;

public enum OpeningType {
    PROXIMITY,
    PROXIMITY_ENHANCED
}
