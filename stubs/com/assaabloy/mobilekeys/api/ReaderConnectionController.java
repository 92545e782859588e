package com.assaabloy.mobilekeys.api;

import com.assaabloy.mobilekeys.api.hce.NfcParameters;

/** Stand-in for the mobile-keys SDK's reader-connection control: holds the NFC settings it was set up with. */
public class ReaderConnectionController {
    private final NfcParameters nfcParameters;

    public ReaderConnectionController(NfcParameters nfcParameters) {
        this.nfcParameters = nfcParameters;
    }

    public NfcParameters getNfcParameters() {
        return nfcParameters;
    }
}
