/*
 * Gathers what the mobile-keys SDK is initialised with. Callers set an application id, a
 * description and optional NFC settings on the Builder. build() then passes the builder to the
 * constructor, which copies those values into final fields and supplies the rest.
 */
package app.lorvotor.origo;

import com.assaabloy.mobilekeys.api.NetworkParameters;
import com.assaabloy.mobilekeys.api.hce.NfcParameters;

import app.lorvotor.origo.env.ServerEnvironment;
import app.lorvotor.origo.nfc.NfcSettings;

/**
 * What LorvoTorManager.initialize hands to the SDK. The builder fills in the environment and network
 * parameters that the app does not set.
 */
public class LorvoTorConfig {
    public final AppInfo appInfo;
    public final NfcParameters nfcParameters;
    public final NetworkParameters networkParameters;

    /**
     * Package-private, so code outside this package reaches it only through Builder.build().
     */
    LorvoTorConfig(Builder builder) {
        // The environment is fixed to PRODUCTION, the only ServerEnvironment constant, and an id
        // or description that was never set stays null.
        this.appInfo = new AppInfo(builder.applicationId, builder.applicationDescription, ServerEnvironment.PRODUCTION);
        // Without NFC settings the NFC parameters are null; otherwise the config takes the
        // settings' current parameters object.
        this.nfcParameters = builder.nfcSettings == null ? null : builder.nfcSettings.parameters;
        // A new default NetworkParameters is made each time, because the builder has no setter for
        // it.
        this.networkParameters = new NetworkParameters();
    }

    public static class AppInfo {
        private final String applicationId;
        private final String applicationDescription;
        private final ServerEnvironment environment;

        AppInfo(String applicationId, String applicationDescription, ServerEnvironment environment) {
            this.applicationId = applicationId;
            this.applicationDescription = applicationDescription;
            this.environment = environment;
        }

        public String applicationId() {
            return applicationId;
        }

        public String applicationDescription() {
            return applicationDescription;
        }

        public ServerEnvironment environment() {
            return environment;
        }
    }

    public static class Builder {
        private String applicationId;
        private String applicationDescription;
        private NfcSettings nfcSettings;

        public Builder applicationId(String applicationId) {
            this.applicationId = applicationId;
            return this;
        }

        public Builder applicationDescription(String applicationDescription) {
            this.applicationDescription = applicationDescription;
            return this;
        }

        public Builder nfcSettings(NfcSettings nfcSettings) {
            this.nfcSettings = nfcSettings;
            return this;
        }

        /**
         * Can be called more than once, and each call reads the builder's values at that moment
         * into a new config.
         */
        public LorvoTorConfig build() {
            return new LorvoTorConfig(this);
        }
    }
}
