package com.jalletia.psa.visitor.utils;

public enum Constants$LOAN_ITEM {

    UMBRELLA("UMBRELLA"),
    POWER_BANK ("POWER_BANK");

    /**
     * getName() returns the same text as name() for each constant.
     */
    private final String name;

    Constants$LOAN_ITEM(String name)
    {
        this.name = name;
    }

    public String getName() {
        return name;
    }

}
