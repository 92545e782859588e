// Stand-in for gallera's serial executor of session work; ready when no task waits.
package gallera;

import java.util.concurrent.Executor;

public interface TaskExecutor extends Executor {
    boolean isReady();
}
