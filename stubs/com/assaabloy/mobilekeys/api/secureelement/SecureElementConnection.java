package com.assaabloy.mobilekeys.api.secureelement;

/** Stand-in for the mobile-keys SDK's secure-element connection; gallera uses its uninstall outcomes. */
public interface SecureElementConnection {
    enum UninstallResult {
        OK,
        ASYNCHRONOUS,
        FAILED
    }
}
