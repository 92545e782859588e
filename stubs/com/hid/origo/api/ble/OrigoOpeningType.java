// Stand-in for the Origo SDK's OrigoOpeningType (SDK not served): wraps the mobile-keys opening type.
package com.hid.origo.api.ble;

public class OrigoOpeningType {
    private final com.assaabloy.mobilekeys.api.ble.OpeningType type;

    private OrigoOpeningType(com.assaabloy.mobilekeys.api.ble.OpeningType type) {
        this.type = type;
    }

    public static OrigoOpeningType OpeningType(com.assaabloy.mobilekeys.api.ble.OpeningType type) {
        return new OrigoOpeningType(type);
    }

    @Override
    public String toString() {
        return String.valueOf(type);
    }
}
