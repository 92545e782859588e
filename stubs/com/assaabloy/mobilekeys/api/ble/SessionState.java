// Stand-in for the mobile-keys SDK's BLE session state.
package com.assaabloy.mobilekeys.api.ble;

public enum SessionState {
    CONNECTING,
    CONNECTED,
    EXCHANGING_DATA,
    CLOSED
}
