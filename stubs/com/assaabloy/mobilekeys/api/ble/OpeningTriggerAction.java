// Stand-in for the mobile-keys SDK's OpeningTriggerAction (SDK not served): what a trigger asks for a reader.
package com.assaabloy.mobilekeys.api.ble;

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

    public static OpeningTriggerAction none() {
        return new OpeningTriggerAction(OpeningAction.NONE, null, null);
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
