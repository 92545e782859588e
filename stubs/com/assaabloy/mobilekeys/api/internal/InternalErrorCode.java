package com.assaabloy.mobilekeys.api.internal;

/** Stand-in for the mobile-keys SDK's internal error codes (gallera CommandDispatcher). */
public enum InternalErrorCode {
    SDK_BUSY
}
