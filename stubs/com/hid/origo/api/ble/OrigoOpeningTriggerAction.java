// Stand-in for the Origo SDK's OrigoOpeningTriggerAction (SDK not served): wraps the mobile-keys action;
// none() is "no action", getOpeningTriggerAction() unwraps.
package com.hid.origo.api.ble;

import com.assaabloy.mobilekeys.api.ble.OpeningTriggerAction;

public class OrigoOpeningTriggerAction {
    private final OpeningTriggerAction action;

    public OrigoOpeningTriggerAction(OpeningTriggerAction action) {
        this.action = action;
    }

    public static OrigoOpeningTriggerAction none() {
        return new OrigoOpeningTriggerAction(OpeningTriggerAction.none());
    }

    public OpeningTriggerAction getOpeningTriggerAction() {
        return action;
    }
}
