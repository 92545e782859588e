package com.assaabloy.mobilekeys.api.hce;

import android.content.Context;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;

/** Stand-in for the mobile-keys SDK's NFC checks, read from the device. */
public final class NfcSupportHelper {
    private NfcSupportHelper() {
    }

    /** The device can emulate a card (HCE) and its NFC is switched on. */
    public static boolean isNfcHceEnabled(Context context) {
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION)) {
            return false;
        }
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(context);
        return adapter != null && adapter.isEnabled();
    }
}
