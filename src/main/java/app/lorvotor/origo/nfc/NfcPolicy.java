package app.lorvotor.origo.nfc;

import android.content.Context;

import com.assaabloy.mobilekeys.api.hce.AttemptNfcPredicate;

/**
 * Asked by the SDK before NFC is used; the Application answers it.
 */
public interface NfcPolicy extends AttemptNfcPredicate {
    @Override
    boolean attemptNfc();

    /** Asks the policy of the application behind the context; an application without one allows no NFC. */
    static boolean isAllowed(Context context) {
        Context application = context.getApplicationContext();
        return application instanceof NfcPolicy && ((NfcPolicy) application).attemptNfc();
    }
}
