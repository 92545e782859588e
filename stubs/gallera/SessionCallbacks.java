// Stand-in for gallera's reader-session event sink (ReaderSessionManager implements it).
package gallera;

import com.assaabloy.mobilekeys.api.ble.SessionState;

public interface SessionCallbacks {
    void onSessionStateChanged(SessionState state);

    void onResponseReceived(byte[] response);

    void onFragmentSent(byte[] fragment);

    void onFragmentReceived(byte[] fragment);

    void onSessionEnded();

    void onSessionAborted();

    void onSessionClosed();

    void onSessionWaiting();

    void onSessionRetry();

    void onSessionPaused();

    void onSessionResumed();

    void onSessionStarted();

    void onFragmentAcknowledged();

    void onSessionIdle();

    void onSessionProgress(int progress);
}
