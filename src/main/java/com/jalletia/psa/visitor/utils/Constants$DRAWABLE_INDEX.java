package com.jalletia.psa.visitor.utils;

public enum Constants$DRAWABLE_INDEX {

    LEFT(0),
    RIGHT(2),
    BOTTOM(3),
    TOP(1);

    /**
     * Values run left, top, right, bottom, unlike the declaration order.
     */
    private final int index;

    Constants$DRAWABLE_INDEX(int index)
    {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

}
