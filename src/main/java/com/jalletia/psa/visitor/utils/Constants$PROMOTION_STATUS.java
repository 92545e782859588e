package com.jalletia.psa.visitor.utils;

public enum Constants$PROMOTION_STATUS {

    INACTIVE("INACTIVE"),
    ACTIVE ("ACTIVE");

    /**
     * Each status string is identical to its constant's name.
     */
    private final String status;

    Constants$PROMOTION_STATUS(String status)
    {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

}
