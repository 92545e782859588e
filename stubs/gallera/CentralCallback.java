// Stand-in for gallera's "central is ready" callback: gives back the permit the central role took.
package gallera;

import java.util.concurrent.Semaphore;

public class CentralCallback implements Runnable {
    private final Semaphore semaphore;

    public CentralCallback(Semaphore semaphore) {
        this.semaphore = semaphore;
    }

    @Override
    public void run() {
        semaphore.release();
    }
}
