// Stand-in for the mobile-keys SDK's pair of GATT service and characteristic UUIDs.
package com.assaabloy.mobilekeys.api.ble.util;

import java.util.UUID;

public class UuidPair {
    public final UUID service;
    public final UUID characteristic;

    public UuidPair(UUID service, UUID characteristic) {
        this.service = service;
        this.characteristic = characteristic;
    }
}
