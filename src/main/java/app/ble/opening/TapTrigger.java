/*
 * Adapts a library tap-to-open trigger so that its scan decisions pass through an overridable
 * resolveOpeningAction. On each scan, the inner trigger calls the outer resolveOpeningAction. By
 * default, that method asks the library's own tap logic through resolveAction and rewraps the
 * answer. Lifecycle and reader-range events reach the outer controller in the same order as in the
 * proximity trigger. Constructing one also runs OpeningController's constructor first.
 */
package app.ble.opening;

import android.content.Context;

import com.assaabloy.mobilekeys.api.ble.OpeningStatus;
import com.assaabloy.mobilekeys.api.ble.OpeningTrigger;
import com.assaabloy.mobilekeys.api.ble.OpeningTriggerAction;
import com.assaabloy.mobilekeys.api.ble.OpeningType;
import com.assaabloy.mobilekeys.api.ble.Reader;
import com.assaabloy.mobilekeys.api.ble.TapOpeningTrigger;
import com.hid.origo.api.ble.OrigoOpeningStatus;
import com.hid.origo.api.ble.OrigoOpeningTriggerAction;
import com.hid.origo.api.ble.OrigoOpeningType;

public class TapTrigger extends OpeningController {
    public TapTriggerImpl tapTrigger;

    public TapTrigger(Context context) {
        this.tapTrigger = new TapTriggerImpl(context);
    }

    /**
     * This tap instance, not a proximity trigger, is what the scan settings builder collects for
     * this controller.
     */
    @Override
    public OpeningTrigger getOpeningTrigger() {

        return this.tapTrigger;

    }

    @Override
    public OrigoOpeningTriggerAction resolveOpeningAction(ReaderHolder readerHolder) {
        // NONE maps to OrigoOpeningTriggerAction.none(); any other action is wrapped as is.
        OpeningTriggerAction action = this.tapTrigger.resolveAction(readerHolder.reader);
        // Example: if the tap logic returns NONE for a reader, the caller gets none() instead of a
        // wrapper around that NONE action.
        boolean noAction = action.action() == OpeningTriggerAction.OpeningAction.NONE;
        if (noAction) {
            return OrigoOpeningTriggerAction.none();
        }
        return new OrigoOpeningTriggerAction(action);
    }

    public final class TapTriggerImpl extends TapOpeningTrigger {
        public TapTrigger outer;

        public TapTriggerImpl(Context context) {
            super(context);
            this.outer = TapTrigger.this;
        }

        /**
         * Calls the base onScanReceived directly, skipping the override below; going through that
         * override here would loop back into resolveOpeningAction without end.
         */
        public final OpeningTriggerAction resolveAction(Reader reader) {
            return super.onScanReceived(reader);
        }

        @Override
        public final void onCreate() {
            super.onCreate();
            outer.onTriggerCreated();
        }

        @Override
        public final void onDestroy() {
            outer.onTriggerDestroyed();
            super.onDestroy();
        }

        @Override
        public final void onNoReadersInRange() {
            outer.onNoReadersInRange();
        }

        @Override
        public final void onReadersInRange() {
            outer.onReadersInRange();
        }

        @Override
        public final void onSessionFinished(String str, OpeningStatus openingStatus, OpeningType openingType) {
            // As in the proximity trigger, the conversions are discarded and the outer controller
            // gets no session details.
            OrigoOpeningStatus.OpeningStatus(openingStatus);
            OrigoOpeningType.OpeningType(openingType);
            outer.onOpeningSessionFinished();
        }

        @Override
        public final void onStart() {
            super.onStart();
            outer.onTriggerStarted();
        }

        @Override
        public final void onStop() {
            outer.onTriggerStopped();
            super.onStop();
        }

        @Override
        public final OpeningTriggerAction onScanReceived(Reader reader) {
            // A subclass that overrides resolveOpeningAction therefore changes what the library
            // receives for each scan.
            return outer.resolveOpeningAction(new ReaderHolder(reader)).getOpeningTriggerAction();
        }

    }
}
