// Stand-in for the mobile-keys SDK's HceConnectionListener (SDK not served).
package com.assaabloy.mobilekeys.api.hce;

import com.assaabloy.mobilekeys.api.ReaderConnectionInfoType;

public interface HceConnectionListener {
    void onHceSessionOpened();

    void onHceSessionClosed(int sessionId);

    void onHceSessionInfo(ReaderConnectionInfoType type);
}
