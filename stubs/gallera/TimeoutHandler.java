// Stand-in for gallera's session timeout timer: while running, tells its callback once the session time is up, if
// an opening session still runs then; an ended session, or none, times out silently.
package gallera;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class TimeoutHandler {
    public static final long SESSION_TIMEOUT_MS = 10_000L;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ReaderController.Callback callback;
    private final ReaderOpener opener;
    private final Runnable fire = this::fire;
    private long startedAt;
    private long remaining = SESSION_TIMEOUT_MS;
    private boolean running;

    public TimeoutHandler(ReaderController.Callback callback, ReaderOpener opener) {
        this.callback = callback;
        this.opener = opener;
    }

    public void setRunning(boolean run) {
        handler.removeCallbacks(fire);
        running = run;
        remaining = SESSION_TIMEOUT_MS;
        if (run) {
            schedule();
        }
    }

    public void cancel() {
        setRunning(false);
    }

    public void pause() {
        if (running) {
            handler.removeCallbacks(fire);
            remaining -= SystemClock.uptimeMillis() - startedAt;
        }
    }

    public void resume() {
        if (running) {
            schedule();
        }
    }

    private void schedule() {
        startedAt = SystemClock.uptimeMillis();
        handler.postDelayed(fire, Math.max(remaining, 0));
    }

    private void fire() {
        running = false;
        if (opener.isInSession()) {
            callback.onTimeout(TimeoutEvent.SESSION, SESSION_TIMEOUT_MS);
        }
    }
}
