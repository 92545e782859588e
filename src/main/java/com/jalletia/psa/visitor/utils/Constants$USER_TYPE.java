package com.jalletia.psa.visitor.utils;

public enum Constants$USER_TYPE {

    /**
     * TENANT gives "OFFICE" and SHOPER gives "RETAIL"; only GUEST matches its name.
     */
    TENANT("OFFICE"),
    SHOPER("RETAIL"),
    GUEST("GUEST");

    private final String type;

    Constants$USER_TYPE(String type)
    {
        this.type = type;
    }

    public String getType() {
        return type;
    }

}
