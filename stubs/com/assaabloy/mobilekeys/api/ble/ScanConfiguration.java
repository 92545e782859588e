package com.assaabloy.mobilekeys.api.ble;

import java.util.List;

import gallera.ModeChangeCallbacks;

/**
 * Stand-in for the mobile-keys SDK's scan configuration: its Bluetooth mode (central until set) and the listener that
 * hears when the mode changes. The two obfuscated members keep the names the callers use: register and drop that listener.
 */
public class ScanConfiguration {
    private BluetoothMode bluetoothMode = BluetoothMode.CENTRAL;
    private ModeChangeCallbacks modeListener;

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

    public void bhh0068h006800680068(ModeChangeCallbacks listener) {
        modeListener = listener;
    }

    public void b0068h0068h006800680068() {
        modeListener = null;
    }

    public static class Builder {
        /** The triggers act in the SDK's scanner, which is not part of this stand-in. */
        public Builder(List<OpeningTrigger> triggers, Integer... options) {
        }

        public ScanConfiguration build() {
            return new ScanConfiguration();
        }
    }
}
