package com.jalletia.psa.visitor.utils;

public enum Constants$ActivityEventParticipantStatus {

    /**
     * Carries no value; constants differ only by name and order.
     */
    SIGN_UP,
    ATTENDANCE,
    CANCELLED
}
