package com.assaabloy.mobilekeys.api.hce;

import app.lorvotor.origo.nfc.NfcPolicy;

/** Stand-in for the mobile-keys SDK's NFC settings: the app's "may NFC be used now?" predicate and the screen-off choice. */
public class NfcParameters {
    private final NfcPolicy attemptNfcPredicate;
    private final boolean attemptNfcWithScreenOff;

    public NfcParameters(NfcPolicy attemptNfcPredicate, boolean attemptNfcWithScreenOff) {
        this.attemptNfcPredicate = attemptNfcPredicate;
        this.attemptNfcWithScreenOff = attemptNfcWithScreenOff;
    }

    public NfcPolicy attemptNfcPredicate() {
        return attemptNfcPredicate;
    }

    public boolean attemptNfcWithScreenOff() {
        return attemptNfcWithScreenOff;
    }
}
