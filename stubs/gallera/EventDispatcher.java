// Stand-in for gallera's event bus and worker: sends reader events (ReaderEvents) as local broadcasts, and runs
// session work one task after another on the main looper. It is ready when no task waits.
package gallera;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class EventDispatcher implements TaskExecutor {
    private static EventDispatcher instance;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int waiting;

    private EventDispatcher(Context context) {
        this.context = context;
    }

    public static synchronized EventDispatcher getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new EventDispatcher(application);
        }
        return instance;
    }

    public void dispatch(Intent event) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(event);
    }

    @Override
    public synchronized void execute(Runnable task) {
        waiting++;
        handler.post(() -> {
            synchronized (this) {
                waiting--;
            }
            task.run();
        });
    }

    @Override
    public synchronized boolean isReady() {
        return waiting == 0;
    }
}
