// Stand-in for the Origo SDK's OrigoOpeningTriggerAction (SDK not served): wraps the mobile-keys action;
// b() is "no action", a() unwraps.
package com.hid.origo.api.ble;

import com.assaabloy.mobilekeys.api.ble.OpeningTriggerAction;

public class OrigoOpeningTriggerAction {
    private final OpeningTriggerAction action;

    public OrigoOpeningTriggerAction(OpeningTriggerAction action) {
        this.action = action;
    }

    public static OrigoOpeningTriggerAction b() {
        return new OrigoOpeningTriggerAction(OpeningTriggerAction.none());
    }

    public OpeningTriggerAction a() {
        return action;
    }
}
