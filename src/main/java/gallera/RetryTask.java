/*
 * Runs a callable repeatedly on a scheduled executor until it reports success or the attempt limit
 * is passed, waiting longer before each retry. A failed run reschedules this same task with the
 * current delay. A final run completes the future with its result and, when that result carries a
 * notification, posts the notification to the scheduler as a separate task.
 */
package gallera;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ScheduledExecutorService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RetryTask extends FutureTask<RetryTask.RetryResult> {
    private static final Logger log;
    public static final RetryResult EMPTY_RESULT;
    private int attempts;
    private final Callable<RetryResult> work;
    private final ScheduledExecutorService scheduler;
    private final RetryPolicy policy;
    /**
     * Starts at the policy's initial delay and is multiplied by the backoff multiplier after each
     * scheduling, e.g. waits of 100, 200, 400 with a multiplier of 2.
     */
    private int delayMillis;

    static {
        log = LoggerFactory.getLogger(RetryTask.class);
        EMPTY_RESULT = new RetryResult(false, null);
    }

    public RetryTask(ScheduledExecutorService executor, Callable<RetryResult> callable, RetryPolicy repeatPolicy) {
        super(callable);
        this.attempts = 0;
        this.work = callable;
        this.scheduler = executor;
        this.policy = repeatPolicy;
        this.delayMillis = repeatPolicy.getInitialDelay();
    }

    private void scheduleNext() {
        scheduler.schedule(this, delayMillis, policy.getTimeUnit());
        this.delayMillis = this.delayMillis * policy.getBackoffMultiplier();
    }

    private void notifyResult(ResultNotification notification) {
        if (notification != null) {
            scheduler.execute(new NotificationRunnable(notification));
        }
    }

    @Override
    public void run() {
        // If the callable throws, this failed result with no notification remains, so the
        // exception counts as a failed attempt.
        RetryTask.RetryResult retryResult = EMPTY_RESULT;
        try {
            retryResult = work.call();
        }
        catch (Exception e) {
            log.warn("Attempt {} failed", attempts + 1, e);
        }
        if (!retryResult.success) {
            ++attempts;
            // Attempts counts failures, so the task gives up on the failure after the limit is
            // reached; with a limit of 3 the callable runs at most four times.
            if (attempts > policy.getMaxAttempts()) {
                this.policy.getMaxAttempts();
                notifyResult(retryResult.value);
                this.set(retryResult);
            }
            else {
                this.scheduleNext();
            }
        }
        else {
            notifyResult(retryResult.value);
            this.set(retryResult);
        }
    }

    public static class RetryResult
    {
        public final boolean success;
        public final ResultNotification value;

        public RetryResult(boolean success, ResultNotification value) {
            this.success = success;
            this.value = value;
        }
    }
}
