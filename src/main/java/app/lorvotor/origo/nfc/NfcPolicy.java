package app.lorvotor.origo.nfc;

import android.content.Context;

/** "May NFC be used now?": the app's predicate (App implements it). */
public interface NfcPolicy {
    boolean attemptNfc();

    /** Asks the policy of the application behind the context; an application without one allows no NFC. */
    static boolean isAllowed(Context context) {
        Context application = context.getApplicationContext();
        return application instanceof NfcPolicy && ((NfcPolicy) application).attemptNfc();
    }
}
