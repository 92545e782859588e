package com.jalletia.psa.visitor.utils;

public enum Constants$TIME_SLOT {

    /**
     * Single constant, with no value attached.
     */
    AIRCON_EXTENSION
}
