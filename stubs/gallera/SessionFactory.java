// Stand-in for gallera's maker of reader sessions.
package gallera;

public class SessionFactory {
    public ReaderSession createSession() {
        return new ReaderSession(new ReaderConfiguration());
    }
}
