package gallera;

/** Stand-in for gallera's session coordinator; ReaderSessionManager asks its listener for the known readers. */
public class ReaderSessionCoordinator {
    public interface SessionListener {
        ReaderRegistry getReaderRegistry();
    }
}
