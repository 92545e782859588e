package com.jalletia.psa.visitor.utils;

public enum Constants$DIRECTORY_TYPE {

    RETAIL_DIRECTORY(1),
    OFFICE_DIRECTORY(2);

    /**
     * Ids 1 and 2 equal ordinal() plus one.
     */
    private final int id;

    Constants$DIRECTORY_TYPE(int id)
    {
        this.id = id;
    }

    public int getId() {
        return id;
    }

}
