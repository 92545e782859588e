package com.jalletia.psa.visitor.utils;

public enum Constants$LOAN_STATUS {

    ON_LOAN("ON_LOAN"),
    PENDING ("PENDING");

    /**
     * getName() returns the same text as name() for each constant.
     */
    private final String name;

    Constants$LOAN_STATUS(String name)
    {
        this.name = name;
    }

    public String getName() {
        return name;
    }

}
