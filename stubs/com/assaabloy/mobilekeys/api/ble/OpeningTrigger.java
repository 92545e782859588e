// Stand-in for the mobile-keys SDK's OpeningTrigger (SDK not served): the base of all opening triggers.
package com.assaabloy.mobilekeys.api.ble;

public abstract class OpeningTrigger {
    public void onCreate() {
    }

    public void onDestroy() {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    /** A plain trigger opens nothing by itself. */
    public OpeningTriggerAction onScanReceived(Reader reader) {
        return OpeningTriggerAction.none();
    }
}
