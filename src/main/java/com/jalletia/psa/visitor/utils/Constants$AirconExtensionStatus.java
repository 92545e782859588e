package com.jalletia.psa.visitor.utils;

public enum Constants$AirconExtensionStatus {

    /**
     * Carries no value; constants differ only by name and order.
     */
    OPENED,
    APPROVED,
    CANCELLED,
    ARCHIVE
}
