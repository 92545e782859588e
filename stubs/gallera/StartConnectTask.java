// Stand-in for gallera's task that starts connecting: starts the session clock and timeout, and allows
// reconnects.
package gallera;

public class StartConnectTask implements Runnable {
    private final ReaderSessionManager manager;

    public StartConnectTask(ReaderSessionManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.connectRequested = false;
        manager.reconnectEnabled = true;
        manager.sessionStartTime = System.currentTimeMillis();
        if (manager.timeoutHandler != null) {
            manager.timeoutHandler.setRunning(true);
        }
    }
}
