// Stand-in for the mobile-keys SDK's ApiConfiguration (SDK not served): the settings initialize() takes.
package com.assaabloy.mobilekeys.api;

import app.lorvotor.origo.env.ServerEnvironment;
import com.assaabloy.mobilekeys.api.hce.NfcParameters;

public class ApiConfiguration {
    final String applicationId;
    final String applicationDescription;
    final ServerEnvironment environment;
    final EventParameters eventParameters;
    final NfcParameters nfcParameters;
    final NetworkParameters networkParameters;

    ApiConfiguration(Builder builder) {
        applicationId = builder.applicationId;
        applicationDescription = builder.applicationDescription;
        environment = builder.environment;
        eventParameters = builder.eventParameters;
        nfcParameters = builder.nfcParameters;
        networkParameters = builder.networkParameters;
    }

    public static class Builder {
        private String applicationId;
        private String applicationDescription;
        private ServerEnvironment environment;
        private EventParameters eventParameters;
        private NfcParameters nfcParameters;
        private NetworkParameters networkParameters;

        public Builder setApplicationId(String applicationId) {
            this.applicationId = applicationId;
            return this;
        }

        public Builder setApplicationDescription(String applicationDescription) {
            this.applicationDescription = applicationDescription;
            return this;
        }

        public Builder setEnvironment(ServerEnvironment environment) {
            this.environment = environment;
            return this;
        }

        public Builder setEventParameters(EventParameters eventParameters) {
            this.eventParameters = eventParameters;
            return this;
        }

        public Builder setNfcParameters(NfcParameters nfcParameters) {
            this.nfcParameters = nfcParameters;
            return this;
        }

        public Builder setNetworkParameters(NetworkParameters networkParameters) {
            this.networkParameters = networkParameters;
            return this;
        }

        public ApiConfiguration build() {
            return new ApiConfiguration(this);
        }
    }
}
