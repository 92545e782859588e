// Stand-in for gallera's task that calls back once the session worker reaches it.
package gallera;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class RunWhenReadyTask implements Runnable {
    private final ReaderSessionManager manager;
    private final Function0<Unit> callback;

    public RunWhenReadyTask(ReaderSessionManager manager, Function0<Unit> callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.invoke();
        }
    }
}
