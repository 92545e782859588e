package com.jalletia.psa.visitor.utils;

public enum Constants$ERROR {

    ERROR_INTERNET_CONNECTION(500),
    ERROR_CONNECTION_TIMEOUT(501),
    ERROR_LOGIN_CREDENTIAL_EXPIRE(401),
    ERROR_REQUIERE_PERMISSION_TO_ACCESS(403),
    ERROR_SERVER_MAINTENANCE(503);

    /**
     * 401, 403 and 503 match HTTP codes of those names; the connection errors take 500 and 501.
     */
    private final int error;

    Constants$ERROR(int error)
    {
        this.error = error;
    }

    public int getError() {
        return error;
    }

}
