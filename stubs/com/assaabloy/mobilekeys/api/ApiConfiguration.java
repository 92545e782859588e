package com.assaabloy.mobilekeys.api;

import com.assaabloy.mobilekeys.api.hce.NfcParameters;

/** Stand-in for the mobile-keys SDK's initialisation settings. */
public class ApiConfiguration {
    private final NfcParameters nfcParameters;

    private ApiConfiguration(Builder builder) {
        this.nfcParameters = builder.nfcParameters;
    }

    public NfcParameters getNfcParameters() {
        return nfcParameters;
    }

    public static class Builder {
        private NfcParameters nfcParameters;

        public Builder setNfcParameters(NfcParameters nfcParameters) {
            this.nfcParameters = nfcParameters;
            return this;
        }

        public ApiConfiguration build() {
            return new ApiConfiguration(this);
        }
    }
}
