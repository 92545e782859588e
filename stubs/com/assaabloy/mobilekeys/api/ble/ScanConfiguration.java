// Stand-in for the mobile-keys SDK's ScanConfiguration (SDK not served): the opening triggers and scan settings.
package com.assaabloy.mobilekeys.api.ble;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import gallera.ModeChangeCallbacks;

public class ScanConfiguration {
    /** Peripheral until set (the app sets none); the listener set by setModeListener hears each change. */
    private BluetoothMode bluetoothMode = BluetoothMode.PERIPHERAL;
    private ModeChangeCallbacks modeListener;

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

    public BluetoothMode bluetoothMode() {
        return bluetoothMode;
    }

    public void setBluetoothMode(BluetoothMode mode) {
        BluetoothMode old = bluetoothMode;
        bluetoothMode = mode;
        if (modeListener != null && old != mode) {
            modeListener.onModeChanged(old, mode);
            if (mode == BluetoothMode.DUAL) {
                modeListener.onDualModeEntered();
            }
        }
    }

    public void setModeListener(ModeChangeCallbacks listener) {
        modeListener = listener;
    }

    public void clearModeListener() {
        modeListener = null;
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
