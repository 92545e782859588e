package gallera;

import java.util.concurrent.Executor;

/** Stand-in for gallera's serial executor of session work; ready when no task waits. */
public interface TaskExecutor extends Executor {
    boolean isReady();
}
