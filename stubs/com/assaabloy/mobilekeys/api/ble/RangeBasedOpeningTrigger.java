// Stand-in for the mobile-keys SDK's RangeBasedOpeningTrigger (SDK not served): opens readers in range.
package com.assaabloy.mobilekeys.api.ble;

public abstract class RangeBasedOpeningTrigger extends OpeningTrigger {
    private final long rangeTimeoutMillis;
    private final OpeningType openingType;

    protected RangeBasedOpeningTrigger(long rangeTimeoutMillis, OpeningType openingType) {
        this.rangeTimeoutMillis = rangeTimeoutMillis;
        this.openingType = openingType;
    }

    public abstract boolean isInRange(Reader reader);

    public void onNoReadersInRange() {
    }

    public void onReadersInRange() {
    }

    public void onSessionFinished(String readerName, OpeningStatus openingStatus, OpeningType openingType) {
    }

    @Override
    public OpeningTriggerAction onScanReceived(Reader reader) {
        return isInRange(reader) ? OpeningTriggerAction.openReader(reader, openingType) : OpeningTriggerAction.none();
    }
}
