// Stand-in for gallera's central-mode controller (the phone scans for readers). There is no radio here: it keeps
// whether it is set up and running; it may restart once set up.
package gallera;

import android.content.Context;

import com.assaabloy.mobilekeys.api.ble.ScanConfiguration;

public class CentralController {
    private ScanConfiguration scanConfiguration;
    private boolean running;

    public CentralController(EventDispatcher dispatcher, ModeChangeCallbacks modeCallbacks, CentralSessionCallbacks sessionCallbacks,
            NfcCallbacks nfcCallbacks, ConnectionFactory connectionFactory, KeyProvider keyProvider,
            ReaderSessionCoordinator.SessionListener sessionListener) {
    }

    public void setup(Context context, ScanConfiguration scanConfiguration) {
        this.scanConfiguration = scanConfiguration;
    }

    public void start() {
        running = true;
    }

    public void startWithCallback(CentralCallback callback) {
        start();
        callback.run();
    }

    public void stopCentral() {
        running = false;
    }

    public boolean canRestart() {
        return scanConfiguration != null;
    }
}
