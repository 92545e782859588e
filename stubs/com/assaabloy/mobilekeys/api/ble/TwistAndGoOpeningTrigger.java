// Stand-in for the mobile-keys SDK's TwistAndGoOpeningTrigger (SDK not served): a twist of the phone
// would open the nearest reader; no motion sensor is read here, so a scan alone opens nothing.
package com.assaabloy.mobilekeys.api.ble;

import android.content.Context;

public class TwistAndGoOpeningTrigger extends OpeningTrigger {
    public TwistAndGoOpeningTrigger(Context context) {
    }
}
