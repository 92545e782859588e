// Stand-in for the Origo SDK's OrigoLorvoTorException (SDK not served).
package com.hid.origo.api;

public class OrigoLorvoTorException extends Exception {
    private final OrigoLorvoTorErrorCode errorCode;
    private final String causeMessage;

    public OrigoLorvoTorException(OrigoLorvoTorErrorCode errorCode, String causeMessage) {
        super(errorCode + ": " + causeMessage);
        this.errorCode = errorCode;
        this.causeMessage = causeMessage;
    }

    public OrigoLorvoTorErrorCode getErrorCode() {
        return errorCode;
    }

    public String getCauseMessage() {
        return causeMessage;
    }
}
