// Stand-in for the mobile-keys SDK's MobileKeys implementation and its cloud service (SDK not served).
// The endpoint lives in the app's SharedPreferences, so it survives a restart. An invitation code of four
// dash-joined groups of four letters or digits sets the endpoint up with a Seos id derived from the first
// code; the next update issues that invitation's key, whose card number is derived from the code.
package com.assaabloy.mobilekeys.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Pattern;

public class MobileKeysImpl implements MobileKeys {
    static final String API_VERSION = "1.0";
    private static final Pattern INVITATION_CODE = Pattern.compile("[A-Za-z0-9]{4}(-[A-Za-z0-9]{4}){3}");
    private static final String SEOS_ID = "seosId";
    private static final String INVITATION = "invitation";
    private static final String KEYS = "keys";

    private final SharedPreferences prefs;

    public MobileKeysImpl(Context context) {
        prefs = context.getSharedPreferences("mobilekeys", Context.MODE_PRIVATE);
    }

    @Override
    public EndpointInfo getEndpointInfo() {
        return new EndpointInfo(prefs.getString(SEOS_ID, null), API_VERSION);
    }

    @Override
    public boolean setupEndpoint(String invitationCode) {
        if (invitationCode == null || !INVITATION_CODE.matcher(invitationCode).matches()) {
            return false;
        }
        String code = invitationCode.toUpperCase(Locale.ROOT);
        SharedPreferences.Editor editor = prefs.edit().putString(INVITATION, code);
        if (!prefs.contains(SEOS_ID)) {
            editor.putString(SEOS_ID, derive(code, "seos"));
        }
        return editor.commit();
    }

    @Override
    public boolean updateEndpoint() {
        if (!prefs.contains(SEOS_ID)) {
            return false;
        }
        String code = prefs.getString(INVITATION, null);
        if (code != null) {
            Set<String> keys = new TreeSet<>(prefs.getStringSet(KEYS, Collections.<String>emptySet()));
            keys.add(derive(code, "card"));
            prefs.edit().putStringSet(KEYS, keys).remove(INVITATION).commit();
        }
        return true;
    }

    @Override
    public List<String> listKeys() {
        return new ArrayList<>(prefs.getStringSet(KEYS, Collections.<String>emptySet()));
    }

    // A positive number of up to nine digits, never 0.
    private static String derive(String code, String purpose) {
        return Long.toString(1 + Math.floorMod((purpose + code).hashCode(), 999_999_999L));
    }
}
