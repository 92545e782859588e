// Stand-in for gallera's run of one command: runs it, then reports the outcome on the callback executor.
package gallera;

import java.util.concurrent.Executor;

public class CommandTask implements Runnable {
    private final SdkCommand command;
    private final Executor callbackExecutor;
    private volatile boolean finished;

    public CommandTask(SdkCommand command, Executor callbackExecutor) {
        this.command = command;
        this.callbackExecutor = callbackExecutor;
    }

    @Override
    public void run() {
        Exception error = null;
        try {
            command.execute();
        } catch (Exception e) {
            error = e;
        }
        finished = true;
        Exception outcome = error;
        callbackExecutor.execute(() -> command.onResult(outcome));
    }

    public boolean isFinished() {
        return finished;
    }
}
