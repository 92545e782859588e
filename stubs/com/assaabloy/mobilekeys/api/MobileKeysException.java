// Stand-in for the mobile-keys SDK's MobileKeysException (SDK not served).
package com.assaabloy.mobilekeys.api;

public class MobileKeysException extends Exception {
    public MobileKeysException(String message) {
        super(message);
    }
}
