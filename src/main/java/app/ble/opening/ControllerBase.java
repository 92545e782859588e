package app.ble.opening;

import com.assaabloy.mobilekeys.api.ble.OpeningTrigger;
import com.hid.origo.api.ble.OrigoOpeningTriggerAction;

/**
 * Base of the opening controllers handed to ScanSettingsBuilder: each gives one trigger and decides
 * the action for a scanned reader. The trigger hooks do nothing unless a controller overrides them.
 */
public abstract class ControllerBase {

    public abstract OpeningTrigger getOpeningTrigger();

    public abstract OrigoOpeningTriggerAction resolveOpeningAction(ReaderHolder readerHolder);

    public void onTriggerCreated() {
    }

    public void onTriggerDestroyed() {
    }

    public void onNoReadersInRange() {
    }

    public void onReadersInRange() {
    }

    public void onOpeningSessionFinished() {
    }

    public void onTriggerStarted() {
    }

    public void onTriggerStopped() {
    }
}
