package com.assaabloy.mobilekeys.api.ble;

/** Stand-in for the mobile-keys SDK's opening status: exactly the ten statuses App handles. */
public enum OpeningStatus {
    SUCCESS,
    BLUETOOTH_COMMUNICATION_FAILED,
    TIMEOUT,
    REJECTED,
    READER_NOT_IN_RANGE,
    READER_BUSY,
    READER_ANTI_PASSBACK_FAILURE,
    UNSUPPORTED_READER_MOTION,
    ERROR_READER_FAILURE,
    UNSUPPORTED_READER_TAP
}
