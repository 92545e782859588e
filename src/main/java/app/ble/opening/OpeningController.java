/*
 * Relays a library proximity opening trigger to the enclosing controller. The inner trigger
 * forwards each lifecycle and reader-range event to the controller's callbacks. It answers each
 * scan by asking the controller's resolveOpeningAction and unwrapping the library action from the
 * result.
 */
package app.ble.opening;

import com.assaabloy.mobilekeys.api.ble.OpeningStatus;
import com.assaabloy.mobilekeys.api.ble.OpeningTriggerAction;
import com.assaabloy.mobilekeys.api.ble.OpeningType;
import com.assaabloy.mobilekeys.api.ble.RangeBasedOpeningTrigger;
import com.assaabloy.mobilekeys.api.ble.Reader;
import com.hid.origo.api.ble.OrigoOpeningStatus;
import com.hid.origo.api.ble.OrigoOpeningType;

public abstract class OpeningController extends ControllerBase {

    public OpeningController() {
        // The created trigger is not stored.
        new ProximityTrigger();
    }

    public final class ProximityTrigger extends RangeBasedOpeningTrigger {

        public OpeningController controller;

        public ProximityTrigger() {
            // The base gets 10000L and the proximity opening type, and the trigger is then tied to
            // the enclosing controller so the callbacks below reach it.
            super(10000L, OpeningType.PROXIMITY);
            this.controller = OpeningController.this;
        }

        @Override
        public final boolean isInRange(Reader reader) {
            // Every reader counts as in range whatever its data, so this check never rules a
            // reader out.
            return true;
        }

        /**
         * The base runs first on create and start and last on stop and destroy, so the controller
         * hears of a trigger only after the base has set it up and before the base tears it down.
         */
        @Override
        public final void onCreate() {
            super.onCreate();
            controller.onTriggerCreated();
        }

        @Override
        public final void onDestroy() {
            controller.onTriggerDestroyed();
            super.onDestroy();
        }

        @Override
        public final void onNoReadersInRange() {
            controller.onNoReadersInRange();
        }

        @Override
        public final void onReadersInRange() {
            controller.onReadersInRange();
        }

        @Override
        public final void onSessionFinished(String str, OpeningStatus openingStatus, OpeningType openingType) {
            // The status and type are converted but the results are not kept, so the controller
            // learns only that a session finished, with no identifier, status or type.
            OrigoOpeningStatus.OpeningStatus(openingStatus);
            OrigoOpeningType.OpeningType(openingType);
            controller.onOpeningSessionFinished();
        }

        @Override
        public final void onStart() {
            super.onStart();
            controller.onTriggerStarted();
        }

        @Override
        public final void onStop() {
            controller.onTriggerStopped();
            super.onStop();
        }

        @Override
        public final OpeningTriggerAction onScanReceived(Reader reader) {
            // The reader is wrapped for the controller, and the controller's answer is unwrapped
            // back to the library action type.
            return controller.resolveOpeningAction(new ReaderHolder(reader)).getOpeningTriggerAction();
        }

    }
}
