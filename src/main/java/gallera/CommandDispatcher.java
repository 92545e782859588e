package gallera;

import com.assaabloy.mobilekeys.api.internal.InternalErrorCode;
import com.assaabloy.mobilekeys.api.internal.util.ApiException;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CommandDispatcher implements CommandSubmitter {
    private static final Logger log;
    private final ScheduledExecutorService scheduler;
    private CommandTask currentTask;
    private final Executor callbackExecutor;
    
    public CommandDispatcher(Executor callbackExecutor) {
        this.scheduler = Executors.newSingleThreadScheduledExecutor(CommandDispatcher::newThread);
        this.callbackExecutor = callbackExecutor;
    }

    private static Thread newThread(Runnable r) {
        return new Thread(r, StringDecoder.decode("", '@', '\u0003'));
    }

    @Override
    public void submitRetrying(SdkCommand command) {
        command.getClass().getSimpleName();
        this.scheduler.execute(new RetryTask(this.scheduler, new RetryingCommandCall(this, command), RetryPolicy.defaultPolicy()));
    }

    @Override
    public synchronized void submit(SdkCommand command) {
        command.getClass().getSimpleName();
        this.scheduler.execute(new CommandTask(command, this.callbackExecutor));
    }

    @Override
    public synchronized boolean isBusy() {
        return this.currentTask != null && !this.currentTask.isFinished();
    }

    @Override
    public synchronized void submitExclusive(SdkCommand command) {
        command.getClass().getSimpleName();
        if (this.isBusy()) {
            throw new ApiException(InternalErrorCode.SDK_BUSY);
        }
        this.scheduler.execute(this.currentTask = new CommandTask(command, this.callbackExecutor));
    }

    static {
        log = LoggerFactory.getLogger(CommandDispatcher.class);
    }
}
