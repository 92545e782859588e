package com.jalletia.psa.visitor.utils;

public enum Constants$MOBILE_ACCESS_STATUS {

    /**
     * Strings differ from constant names: MOBILE_ACCESS_ACTIVATED gives "ACTIVATED_MOBILE_ACCESS",
     * so valueOf on a status string throws.
     */
    MOBILE_ACECESS_STARTUP("STARTUP"),
    MOBILE_ACCESS_ACTIVATED("ACTIVATED_MOBILE_ACCESS"),
    MOBILE_ACCESS_ACTIVATING("ACTIVATING_MOBILE_ACCESS"),
    MOBILE_ACCESS_ENDPOINT_COMPLETED("ENDPOINT_COMPLETED"),
    MOBILE_ACCESS_ENDPOINT_UNCOMPLETED("ENDPOINT_UNCOMPLETED");

    private final String status;

    Constants$MOBILE_ACCESS_STATUS(String status)
    {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

}
