// Stand-in for gallera's back-off settings: first delay, its unit, the factor each retry multiplies it by, and
// the retries.
package gallera;

import java.util.concurrent.TimeUnit;

public class RetryPolicy {
    private final int initialDelay;
    private final TimeUnit timeUnit;
    private final int backoffMultiplier;
    private final int maxAttempts;

    public RetryPolicy(int initialDelay, TimeUnit timeUnit, int backoffMultiplier, int maxAttempts) {
        this.initialDelay = initialDelay;
        this.timeUnit = timeUnit;
        this.backoffMultiplier = backoffMultiplier;
        this.maxAttempts = maxAttempts;
    }

    /** 100 ms, doubled on each of up to three retries. */
    public static RetryPolicy defaultPolicy() {
        return new RetryPolicy(100, TimeUnit.MILLISECONDS, 2, 3);
    }

    public int getInitialDelay() {
        return initialDelay;
    }

    public TimeUnit getTimeUnit() {
        return timeUnit;
    }

    public int getBackoffMultiplier() {
        return backoffMultiplier;
    }

    public int getMaxAttempts() {
        return maxAttempts;
    }
}
