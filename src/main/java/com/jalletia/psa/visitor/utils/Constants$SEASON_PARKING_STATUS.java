package com.jalletia.psa.visitor.utils;

public enum Constants$SEASON_PARKING_STATUS {

    /**
     * Strings are mixed-case phrases, not names, and equals() matches them only with exact case
     * and wording.
     */
    PENDING_ADMIN("Pending Carpark Admin Approval"),
    PENDING_FM ("Pending FM Approval"),
    APPROVED("Approved"),
    PENDING_CANCEL("Pending cancellation approval"),
    CANCELLED("Cancelled"),
    REJECTED("Rejected");

    private final String status;

    Constants$SEASON_PARKING_STATUS(String status)
    {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

}
