// Stand-in for gallera's SEOS session state: the request it was opened for.
package gallera;

public class SeosSessionState {
    public final SessionRequest request;

    public SeosSessionState(SessionRequest request) {
        this.request = request;
    }
}
