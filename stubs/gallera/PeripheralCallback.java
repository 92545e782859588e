// Stand-in for gallera's "peripheral is ready" callback: gives back the permit the peripheral role took.
package gallera;

import java.util.concurrent.Semaphore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class PeripheralCallback implements Function0<Unit> {
    private final Semaphore semaphore;

    public PeripheralCallback(Semaphore semaphore) {
        this.semaphore = semaphore;
    }

    @Override
    public Unit invoke() {
        semaphore.release();
        return Unit.INSTANCE;
    }
}
