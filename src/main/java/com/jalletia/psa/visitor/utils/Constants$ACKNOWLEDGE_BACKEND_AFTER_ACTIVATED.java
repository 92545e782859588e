package com.jalletia.psa.visitor.utils;

public enum Constants$ACKNOWLEDGE_BACKEND_AFTER_ACTIVATED  {

    NEED_TO_ACKNOWLEDGE(true),
    NO_NEED_TO_ACKNOWLEDGE (false);

    /**
     * Each constant's flag matches its name: only NEED_TO_ACKNOWLEDGE is true.
     */
    private final boolean status;

    Constants$ACKNOWLEDGE_BACKEND_AFTER_ACTIVATED(boolean status)
    {
        this.status = status;
    }

    public boolean getStatus() {
        return status;
    }

}
