// Stand-in for the mobile-keys SDK's attempt-NFC predicate type (SDK not served): asked before an NFC
// (HCE) exchange whether NFC may be used now.
package com.assaabloy.mobilekeys.api.hce;

public interface AttemptNfcPredicate {
    boolean attemptNfc();
}
