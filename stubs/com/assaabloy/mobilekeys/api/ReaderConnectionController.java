// Stand-in for the mobile-keys SDK's ReaderConnectionController (SDK not served): BLE scanning and HCE
// switches, which start and stop the configured opening triggers.
package com.assaabloy.mobilekeys.api;

import android.app.Notification;

import com.assaabloy.mobilekeys.api.ble.OpeningTrigger;
import com.assaabloy.mobilekeys.api.ble.ScanConfiguration;
import com.assaabloy.mobilekeys.api.hce.NfcParameters;

public class ReaderConnectionController {
    private final NfcParameters nfcParameters;
    private final ScanConfiguration scanConfiguration;
    private boolean scanning;
    private boolean triggersCreated;
    private boolean hceEnabled;

    ReaderConnectionController(NfcParameters nfcParameters, ScanConfiguration scanConfiguration) {
        this.nfcParameters = nfcParameters;
        this.scanConfiguration = scanConfiguration;
    }

    public NfcParameters getNfcParameters() {
        return nfcParameters;
    }

    public void enableHce() {
        hceEnabled = true;
    }

    public boolean isHceEnabled() {
        return hceEnabled;
    }

    /** The notification would keep a foreground service alive; here it only starts scanning. */
    public void startForegroundScanning(Notification notification) {
        startScanning();
    }

    public synchronized void startScanning() {
        if (scanning) {
            return;
        }
        scanning = true;
        for (OpeningTrigger trigger : scanConfiguration.openingTriggers()) {
            if (!triggersCreated) {
                trigger.onCreate();
            }
            trigger.onStart();
        }
        triggersCreated = true;
    }

    public synchronized void stopScanning() {
        if (!scanning) {
            return;
        }
        scanning = false;
        for (OpeningTrigger trigger : scanConfiguration.openingTriggers()) {
            trigger.onStop();
        }
    }

    public synchronized boolean isScanning() {
        return scanning;
    }
}
