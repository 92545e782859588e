package com.assaabloy.mobilekeys.api.ble;

/** Stand-in for the mobile-keys SDK's opening gesture type. */
public enum OpeningType {
    PROXIMITY,
    PROXIMITY_ENHANCED
}
