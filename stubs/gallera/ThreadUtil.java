// Stand-in for gallera's main-thread poster.
package gallera;

import android.os.Handler;
import android.os.Looper;

public final class ThreadUtil {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ThreadUtil() {
    }

    public static void post(Runnable task) {
        MAIN.post(task);
    }
}
