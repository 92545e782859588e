// Stand-in for gallera's open link to a reader: the session it belongs to, who hears its events and where they
// run.
package gallera;

public class ReaderConnection {
    public final ReaderSession session;
    public final SessionCallbacks callbacks;
    public final TaskExecutor executor;

    public ReaderConnection(ReaderSession session, SessionCallbacks callbacks, TaskExecutor executor) {
        this.session = session;
        this.callbacks = callbacks;
        this.executor = executor;
    }
}
