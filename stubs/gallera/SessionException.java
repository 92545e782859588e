package gallera;

/** Stand-in for gallera's SEOS session error. */
public class SessionException extends Exception {
    public SessionException(String message) {
        super(message);
    }
}
