// Stand-in for the mobile-keys SDK's internal API error, named by its error code.
package com.assaabloy.mobilekeys.api.internal.util;

import com.assaabloy.mobilekeys.api.internal.InternalErrorCode;

public class ApiException extends RuntimeException {
    public ApiException(InternalErrorCode code) {
        super(code.name());
    }
}
