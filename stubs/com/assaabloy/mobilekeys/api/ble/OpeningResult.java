package com.assaabloy.mobilekeys.api.ble;

import java.io.Serializable;

/** Stand-in for the mobile-keys SDK's outcome of an opening; travels in reader broadcasts. */
public class OpeningResult implements Serializable {
    private final OpeningStatus openingStatus;
    private final byte[] payload;
    private final OpeningType openingType;

    public OpeningResult(OpeningStatus openingStatus, byte[] payload, OpeningType openingType) {
        this.openingStatus = openingStatus;
        this.payload = payload;
        this.openingType = openingType;
    }

    public OpeningResult(OpeningStatus openingStatus, byte[] payload) {
        this(openingStatus, payload, null);
    }

    public OpeningStatus getOpeningStatus() {
        return openingStatus;
    }
}
