package app.lorvotor.origo.nfc;

import com.assaabloy.mobilekeys.api.hce.AttemptNfcPredicate;

/**
 * Asked by the SDK before NFC is used; the Application answers it.
 */
public interface NfcPolicy extends AttemptNfcPredicate {
    @Override
    boolean attemptNfc();
}
