// Stand-in for the mobile-keys SDK's operation callback: hears the progress of a SEOS session.
package com.assaabloy.mobilekeys.api;

public interface MobileKeysCallback {
    void onProgress(ProgressType progress);
}
