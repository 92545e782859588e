// Stand-in for gallera's concrete SEOS command session (SeosCommandHandler is abstract): each request opens a
// session state.
package gallera;

import com.assaabloy.mobilekeys.api.MobileKeysCallback;

public class SeosEndpointSession extends SeosCommandHandler {
    public SeosEndpointSession(String seosAppId, String seosKeyId, SeosStorage storage, SessionRequest sessionRequest,
            SecureElementChannel secureElement, MobileKeysCallback callback, CommandQueue commandQueue) {
        super(seosAppId, seosKeyId, storage, sessionRequest, secureElement, callback, commandQueue);
    }

    @Override
    public SeosSessionState createSession(SessionRequest sessionRequest) {
        return new SeosSessionState(sessionRequest);
    }
}
