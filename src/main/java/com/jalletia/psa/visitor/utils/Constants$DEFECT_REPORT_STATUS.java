package com.jalletia.psa.visitor.utils;

public enum Constants$DEFECT_REPORT_STATUS {

    DRAFT("DRAFT"),
    /**
     * Item statuses without ADMIN_REJECTED; OPEN likewise maps to "OPENED".
     */
    OPEN ("OPENED"),
    PENDING_INSPECTION("PENDING_INSPECTION"),
    WIP("WIP"),
    COMPLETED("COMPLETED"),
    CLOSED("CLOSED"),
    CANCELLED("CANCELLED");

    private final String status;

    Constants$DEFECT_REPORT_STATUS(String status)
    {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

}
