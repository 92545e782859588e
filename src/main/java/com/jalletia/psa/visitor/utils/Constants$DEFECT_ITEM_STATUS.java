package com.jalletia.psa.visitor.utils;

public enum Constants$DEFECT_ITEM_STATUS {

    DRAFT("DRAFT"),
    /**
     * OPEN maps to "OPENED"; every other string equals its constant's name.
     */
    OPEN ("OPENED"),
    PENDING_INSPECTION("PENDING_INSPECTION"),
    WIP("WIP"),
    ADMIN_REJECTED("ADMIN_REJECTED"),
    COMPLETED("COMPLETED"),
    CLOSED("CLOSED"),
    CANCELLED("CANCELLED");

    private final String status;

    Constants$DEFECT_ITEM_STATUS(String status)
    {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

}
