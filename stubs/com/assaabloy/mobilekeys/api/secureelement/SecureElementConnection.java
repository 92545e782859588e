// Stand-in for the mobile-keys SDK's secure-element connection; gallera uses its uninstall outcomes.
package com.assaabloy.mobilekeys.api.secureelement;

public interface SecureElementConnection {
    enum UninstallResult {
        OK,
        ASYNCHRONOUS,
        FAILED
    }
}
