// Stand-in for gallera's session coordinator; ReaderSessionManager asks its listener for the known readers.
package gallera;

public class ReaderSessionCoordinator {
    public interface SessionListener {
        ReaderRegistry getReaderRegistry();
    }
}
