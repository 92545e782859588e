// Stand-in for gallera's maker of reader connections.
package gallera;

public class ConnectionFactory {
    /** The callers pass false; what the flag selects cannot be read from them, so it selects nothing here. */
    public ConnectionFactory(boolean option) {
    }

    public ReaderConnection createConnection(ReaderSession session, SessionCallbacks callbacks, TaskExecutor executor, OpenerFactory openerFactory) {
        return new ReaderConnection(session, callbacks, executor);
    }
}
