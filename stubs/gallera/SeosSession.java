// Stand-in for gallera's base of a SEOS endpoint session: tells its callback of the progress of each command.
package gallera;

import com.assaabloy.mobilekeys.api.MobileKeysCallback;
import com.assaabloy.mobilekeys.api.ProgressType;

public abstract class SeosSession {
    private final SessionRequest sessionRequest;
    private final MobileKeysCallback callback;

    public SeosSession(SessionRequest sessionRequest, MobileKeysCallback callback) {
        this.sessionRequest = sessionRequest;
        this.callback = callback;
    }

    public abstract SeosSessionState createSession(SessionRequest sessionRequest) throws SessionException;

    public abstract CommandResult handleCommand(String commandJson) throws CommandException;

    public abstract void updateLastUsed();

    protected void reportProgress(ProgressType progress) {
        if (callback != null) {
            callback.onProgress(progress);
        }
    }
}
