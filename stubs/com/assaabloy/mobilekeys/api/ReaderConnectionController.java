// Stand-in for the mobile-keys SDK's ReaderConnectionController (SDK not served): BLE scanning and HCE
// switches, which start and stop the configured opening triggers. The first scan sets up gallera's
// ModeSwitchController in the configured role (peripheral; the app sets none), whose ReaderSessionManager runs the
// reader sessions; its running scanners hear door readers in range while scanning runs. An NFC field runs an HCE
// session if NFC may be used now.
package com.assaabloy.mobilekeys.api;

import android.app.Notification;
import android.content.Context;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.assaabloy.mobilekeys.api.ble.OpeningTrigger;
import com.assaabloy.mobilekeys.api.ble.ScanConfiguration;
import com.assaabloy.mobilekeys.api.hce.HceConnectionCallback;
import com.assaabloy.mobilekeys.api.hce.NfcParameters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import gallera.BleScanner;
import gallera.EventDispatcher;
import gallera.ModeSwitchController;

public class ReaderConnectionController {
    private final Context context;
    private final MobileKeys mobileKeys;
    private final NfcParameters nfcParameters;
    private final ScanConfiguration scanConfiguration;
    private final Set<BleScanner> bleScanners = new LinkedHashSet<>();
    private ModeSwitchController modeSwitchController;
    private boolean scanning;
    private boolean triggersCreated;
    private boolean hceEnabled;
    private int hceSessions;

    ReaderConnectionController(Context context, MobileKeys mobileKeys, NfcParameters nfcParameters, ScanConfiguration scanConfiguration) {
        this.context = context;
        this.mobileKeys = mobileKeys;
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
        if (modeSwitchController == null) {
            modeSwitchController = new ModeSwitchController(context, scanConfiguration, EventDispatcher.getInstance(context), mobileKeys);
            modeSwitchController.refreshMode();
            modeSwitchController.restartMode();
        }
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

    public synchronized void scannerStarted(BleScanner scanner) {
        bleScanners.add(scanner);
    }

    public synchronized void scannerStopped(BleScanner scanner) {
        bleScanners.remove(scanner);
    }

    /** The running gallera scanners, which hear a reader in range; none while scanning is stopped. */
    public synchronized List<BleScanner> listeningScanners() {
        return scanning ? new ArrayList<>(bleScanners) : Collections.<BleScanner>emptyList();
    }

    /** A reader's NFC field: with HCE enabled and NFC allowed now, an HCE session opens and closes. */
    public void onNfcField() {
        if (hceEnabled && nfcParameters.attemptNfcPredicate().attemptNfc()) {
            LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(context);
            broadcasts.sendBroadcast(HceConnectionCallback.opened());
            broadcasts.sendBroadcast(HceConnectionCallback.closed(++hceSessions));
        }
    }
}
