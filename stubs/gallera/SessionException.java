// Stand-in for gallera's SEOS session error.
package gallera;

public class SessionException extends Exception {
    public SessionException(String message) {
        super(message);
    }
}
