package com.assaabloy.seos.access.util;

/** Stand-in for the SEOS access library's error. */
public class SeosException extends RuntimeException {
    public SeosException(String message) {
        super(message);
    }
}
