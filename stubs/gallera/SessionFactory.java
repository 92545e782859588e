package gallera;

/** Stand-in for gallera's maker of reader sessions. */
public class SessionFactory {
    public ReaderSession createSession() {
        return new ReaderSession(new ReaderConfiguration());
    }
}
