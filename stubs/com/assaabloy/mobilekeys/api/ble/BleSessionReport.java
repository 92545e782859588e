// Stand-in for the mobile-keys SDK's per-opening report: writes each event of the session to the log and keeps
// it.
package com.assaabloy.mobilekeys.api.ble;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import gallera.OpeningResponse;
import gallera.TimeoutEvent;

public class BleSessionReport {
    private static final String TAG = "BleSessionReport";
    private final OpeningTriggerAction action;
    private final List<String> events = new ArrayList<>();

    public BleSessionReport(OpeningTriggerAction action) {
        this.action = action;
    }

    public void logEvent(String event) {
        events.add(event);
        Log.i(TAG, event);
    }

    public void onTimeout(TimeoutEvent event) {
        logEvent("Timeout " + event);
    }

    public void onClose() {
        logEvent("Closed");
    }

    public void onDisconnect(SessionState state) {
        logEvent("Disconnected in " + state);
    }

    public void onEotReceived(OpeningResponse response) {
        logEvent("End of transaction " + response.getStatus());
    }

    public void sendingFragment(byte[] fragment) {
        logEvent("Sending " + fragment.length + " bytes");
    }

    public void fragmentReceived(byte[] fragment) {
        logEvent("Received " + fragment.length + " bytes");
    }

    @Override
    public String toString() {
        return action.action() + " " + events;
    }
}
