// Stand-in for gallera's peripheral-mode scanner. There is no radio here: it keeps whether scanning runs.
package gallera;

public class BleScanner {
    private boolean scanning;

    public void start() {
        scanning = true;
    }

    public void stop() {
        scanning = false;
    }

    public void cancel() {
        scanning = false;
    }

    public boolean isReady() {
        return scanning;
    }
}
