// Stand-in for the mobile-keys SDK's TapOpeningTrigger (SDK not served): opens a reader the phone is held
// against, i.e. one heard at TAP_RSSI or stronger; enhanced-tap readers get an enhanced opening.
package com.assaabloy.mobilekeys.api.ble;

import android.content.Context;

public class TapOpeningTrigger extends OpeningTrigger {
    static final int TAP_RSSI = -50;

    public TapOpeningTrigger(Context context) {
    }

    @Override
    public OpeningTriggerAction onScanReceived(Reader reader) {
        if (reader == null || reader.rssi < TAP_RSSI) {
            return OpeningTriggerAction.none();
        }
        OpeningType type = reader.isEnhancedTapSupported() ? OpeningType.PROXIMITY_ENHANCED : OpeningType.PROXIMITY;
        return OpeningTriggerAction.openReader(reader, type);
    }

    public void onNoReadersInRange() {
    }

    public void onReadersInRange() {
    }

    public void onSessionFinished(String readerName, OpeningStatus openingStatus, OpeningType openingType) {
    }
}
