// Stand-in for gallera's one attempt of a retried command: a success or a failure, each with its notification.
package gallera;

import java.util.concurrent.Callable;

public class RetryingCommandCall implements Callable<RetryTask.RetryResult> {
    private final SdkCommand command;

    public RetryingCommandCall(CommandDispatcher dispatcher, SdkCommand command) {
        this.command = command;
    }

    @Override
    public RetryTask.RetryResult call() {
        try {
            command.execute();
            return new RetryTask.RetryResult(true, new ResultNotification(command, null));
        } catch (Exception e) {
            return new RetryTask.RetryResult(false, new ResultNotification(command, e));
        }
    }
}
