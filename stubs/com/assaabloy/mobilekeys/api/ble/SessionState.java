package com.assaabloy.mobilekeys.api.ble;

/** Stand-in for the mobile-keys SDK's BLE session state. */
public enum SessionState {
    CONNECTING,
    CONNECTED,
    EXCHANGING_DATA,
    CLOSED
}
