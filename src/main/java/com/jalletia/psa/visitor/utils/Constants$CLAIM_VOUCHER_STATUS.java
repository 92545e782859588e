package com.jalletia.psa.visitor.utils;

public enum Constants$CLAIM_VOUCHER_STATUS  {

    REDEEMED("REDEEMED"),
    APPROVED ("APPROVED"),
    CLAIMED("CLAIMED");

    /**
     * Each status string is identical to its constant's name.
     */
    private final String status;

    Constants$CLAIM_VOUCHER_STATUS(String status)
    {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

}
