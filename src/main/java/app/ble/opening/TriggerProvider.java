package app.ble.opening;

import com.assaabloy.mobilekeys.api.ble.OpeningTrigger;
import com.hid.origo.api.ble.OrigoOpeningTriggerAction;

/**
 * A controller that only provides an SDK trigger; the trigger decides by itself, so no action is
 * resolved here.
 */
public abstract class TriggerProvider extends ControllerBase {

    public abstract OpeningTrigger getTrigger();

    @Override
    public OpeningTrigger getOpeningTrigger() {
        return getTrigger();
    }

    @Override
    public OrigoOpeningTriggerAction resolveOpeningAction(ReaderHolder readerHolder) {
        return OrigoOpeningTriggerAction.none();
    }
}
