package com.jalletia.psa.visitor.utils;

public enum Constants$ActivityEventTimeSlotStatus {

    /**
     * Carries no value; constants differ only by name and order.
     */
    AVAILABLE,
    BOOKED,
    EXPIRED,
    CANCELLED,
    ATTENDED
}
