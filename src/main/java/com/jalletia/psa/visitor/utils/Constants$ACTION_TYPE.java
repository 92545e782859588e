package com.jalletia.psa.visitor.utils;

public enum Constants$ACTION_TYPE {

    REDEEM(1),
    SHOW_DETAIL(2),
    SHOW_CHECK(3),
    SHOW_UNCHECK(4),
    SHOW_ADD_CALENDAR(5),
    CANCEL(6),
    REMOVE(7),
    SELECT(8),
    EDIT(9),
    NEW(10),
    SELECT_ALL(11),
    SHOW_ERROR(12),
    SAVE(13);

    /**
     * Indexes run 1 to 13 in declaration order, so each equals ordinal() plus one.
     */
    private final int index;

    Constants$ACTION_TYPE(int index)
    {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

}
