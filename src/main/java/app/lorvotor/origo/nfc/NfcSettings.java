/*
 * Carries the NFC parameters that LorvoTorConfig reads. The nested builder collects a screen-off
 * flag and an NfcPolicy, and build() wraps both in a single NfcParameters.
 */
package app.lorvotor.origo.nfc;

import com.assaabloy.mobilekeys.api.hce.NfcParameters;

/**
 * NFC settings for LorvoTorConfig, built like ScanSettings.
 */
public class NfcSettings {
    /**
     * Public and non-final, so LorvoTorConfig copies whatever this field holds at the moment that
     * config is built.
     */
    public NfcParameters parameters;

    public NfcSettings(NfcParameters parameters) {
        this.parameters = parameters;
    }

    public static class NfcSettingsBuilder {
        private boolean attemptNfcWithScreenOff;
        private NfcPolicy attemptNfcPredicate;

        public NfcSettingsBuilder attemptNfcWithScreenOff(boolean attemptNfcWithScreenOff) {
            this.attemptNfcWithScreenOff = attemptNfcWithScreenOff;
            return this;
        }

        public NfcSettingsBuilder attemptNfcPredicate(NfcPolicy attemptNfcPredicate) {
            this.attemptNfcPredicate = attemptNfcPredicate;
            return this;
        }

        public NfcSettings build() {
            // Fields that were never set reach NfcParameters as false and null.
            return new NfcSettings(new NfcParameters(attemptNfcPredicate, attemptNfcWithScreenOff));
        }
    }
}
