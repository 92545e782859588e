// Stand-in for gallera's wait for every role to be ready: calls onReady once all permits are back, else looks
// again later.
package gallera;

import java.util.concurrent.Semaphore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class SemaphoreAction implements Runnable {
    private final Semaphore semaphore;
    private final int permits;
    private final Function0<Unit> onReady;

    public SemaphoreAction(ModeSwitchController controller, Semaphore semaphore, int permits, Function0<Unit> onReady) {
        this.semaphore = semaphore;
        this.permits = permits;
        this.onReady = onReady;
    }

    @Override
    public void run() {
        if (semaphore.tryAcquire(permits)) {
            semaphore.release(permits);
            onReady.invoke();
        } else {
            ThreadUtil.post(this);
        }
    }
}
