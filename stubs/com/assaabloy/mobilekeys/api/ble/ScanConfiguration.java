// Stand-in for the mobile-keys SDK's ScanConfiguration (SDK not served): the opening triggers and scan settings.
package com.assaabloy.mobilekeys.api.ble;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ScanConfiguration {
    private final List<OpeningTrigger> openingTriggers;
    private final Integer[] lockServiceCodes;
    private final boolean allowBackgroundScanning;
    private final ScanMode scanMode;

    ScanConfiguration(Builder builder) {
        openingTriggers = Collections.unmodifiableList(new ArrayList<>(builder.openingTriggers));
        lockServiceCodes = builder.lockServiceCodes;
        allowBackgroundScanning = builder.allowBackgroundScanning;
        scanMode = builder.scanMode;
    }

    public List<OpeningTrigger> openingTriggers() {
        return openingTriggers;
    }

    public static class Builder {
        private final List<OpeningTrigger> openingTriggers;
        private final Integer[] lockServiceCodes;
        private boolean allowBackgroundScanning;
        private ScanMode scanMode;

        public Builder(List<OpeningTrigger> openingTriggers, Integer... lockServiceCodes) {
            this.openingTriggers = openingTriggers;
            this.lockServiceCodes = lockServiceCodes;
        }

        public Builder setAllowBackgroundScanning(boolean allowBackgroundScanning) {
            this.allowBackgroundScanning = allowBackgroundScanning;
            return this;
        }

        public Builder setScanMode(ScanMode scanMode) {
            this.scanMode = scanMode;
            return this;
        }

        public ScanConfiguration build() {
            return new ScanConfiguration(this);
        }
    }
}
