package app.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Process-wide executors: the main thread, and a pool for long-running background work. Callers
 * reach the single instance as the field instance, instance() or getInstance().
 */
public class AppExecutors {
    public static final AppExecutors instance = new AppExecutors();

    private final MainThreadExecutor mainThreadExecutor = new MainThreadExecutor();
    private final ExecutorService backgroundExecutor = Executors.newCachedThreadPool();

    public static AppExecutors instance() {
        return instance;
    }

    public static AppExecutors getInstance() {
        return instance;
    }

    public MainThreadExecutor getMainThreadExecutor() {
        return mainThreadExecutor;
    }

    public MainThreadExecutor mainThreadExecutor() {
        return mainThreadExecutor;
    }

    public Executor backgroundExecutor() {
        return backgroundExecutor;
    }

    /**
     * Posts to the main looper; postDelayed and executeDelayed are the same call.
     */
    public static class MainThreadExecutor implements Executor {
        @Override
        public void execute(Runnable command) {
            new Handler(Looper.getMainLooper()).post(command);
        }

        public void executeDelayed(Runnable command, long delayMillis) {
            new Handler(Looper.getMainLooper()).postDelayed(command, delayMillis);
        }

        public void postDelayed(Runnable command, long delayMillis) {
            executeDelayed(command, delayMillis);
        }
    }
}
