// Stand-in for gallera's SEOS session state: the request it was opened for.
package gallera;

public class SessionState2 {
    public final SessionRequest request;

    public SessionState2(SessionRequest request) {
        this.request = request;
    }
}
