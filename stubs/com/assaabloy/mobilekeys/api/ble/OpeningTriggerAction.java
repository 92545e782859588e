package com.assaabloy.mobilekeys.api.ble;

/** Stand-in for the mobile-keys SDK's "what to do with a scanned reader". */
public class OpeningTriggerAction {
    public enum OpeningAction {
        NONE,
        OPEN
    }

    private final OpeningAction action;
    private final Reader reader;
    private final OpeningType openingType;

    private OpeningTriggerAction(OpeningAction action, Reader reader, OpeningType openingType) {
        this.action = action;
        this.reader = reader;
        this.openingType = openingType;
    }

    public static OpeningTriggerAction openReader(Reader reader, OpeningType openingType) {
        return new OpeningTriggerAction(OpeningAction.OPEN, reader, openingType);
    }

    public Reader reader() {
        return reader;
    }

    public OpeningType openingType() {
        return openingType;
    }

    public OpeningAction action() {
        return action;
    }
}
