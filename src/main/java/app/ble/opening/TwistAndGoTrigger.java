/*
 * Supplies a library twist-and-go opening trigger built from the given context, and returns that
 * same instance each time it is asked.
 */
package app.ble.opening;

import android.content.Context;

import com.assaabloy.mobilekeys.api.ble.OpeningTrigger;
import com.assaabloy.mobilekeys.api.ble.TwistAndGoOpeningTrigger;

public class TwistAndGoTrigger extends TriggerProvider {
    public TwistAndGoOpeningTrigger trigger;

    public TwistAndGoTrigger(Context context) {
        this.trigger = new TwistAndGoOpeningTrigger(context);
    }

    @Override
    public OpeningTrigger getTrigger() {
        return this.trigger;
    }
}
