// Stand-in for gallera's task that starts a scan: hands the manager its context and configuration, a new
// session, opener, timeout and scanner, and starts the scanner when the mode has a peripheral role.
package gallera;

import android.content.Context;

import com.assaabloy.mobilekeys.api.ble.ScanConfiguration;

public class StartScanTask implements Runnable {
    private final ReaderSessionManager manager;
    private final Context context;
    private final ScanConfiguration scanConfiguration;

    public StartScanTask(ReaderSessionManager manager, Context context, ScanConfiguration scanConfiguration) {
        this.manager = manager;
        this.context = context;
        this.scanConfiguration = scanConfiguration;
    }

    @Override
    public void run() {
        manager.context = context;
        manager.scanConfiguration = scanConfiguration;
        manager.readerSession = manager.sessionFactory.createSession();
        manager.opener = manager.openerFactory.createOpener();
        manager.timeoutHandler = new TimeoutHandler(manager, manager.opener);
        manager.bleScanner = new BleScanner(manager);
        if (scanConfiguration.bluetoothMode().getPeripheral()) {
            manager.bleScanner.start();
        }
        manager.scanPending = false;
    }
}
