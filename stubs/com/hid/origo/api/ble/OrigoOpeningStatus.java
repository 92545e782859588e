// Stand-in for the Origo SDK's OrigoOpeningStatus (SDK not served): wraps the mobile-keys status.
package com.hid.origo.api.ble;

public class OrigoOpeningStatus {
    private final com.assaabloy.mobilekeys.api.ble.OpeningStatus status;

    private OrigoOpeningStatus(com.assaabloy.mobilekeys.api.ble.OpeningStatus status) {
        this.status = status;
    }

    public static OrigoOpeningStatus OpeningStatus(com.assaabloy.mobilekeys.api.ble.OpeningStatus status) {
        return new OrigoOpeningStatus(status);
    }

    @Override
    public String toString() {
        return String.valueOf(status);
    }
}
