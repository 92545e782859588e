// Stand-in for the Origo SDK's error codes (SDK not served); the app reads ordinal 1 as an invalid invitation code.
package com.hid.origo.api;

public enum OrigoLorvoTorErrorCode {
    ENDPOINT_NOT_SET_UP,
    INVALID_INVITATION_CODE
}
