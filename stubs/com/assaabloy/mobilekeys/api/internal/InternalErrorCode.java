// Stand-in for the mobile-keys SDK's internal error codes (gallera CommandDispatcher).
package com.assaabloy.mobilekeys.api.internal;

public enum InternalErrorCode {
    SDK_BUSY
}
