// Stand-in for gallera's peripheral-mode scanner, which belongs to its ReaderSessionManager. There is no radio here:
// while it runs, it is listed with the SDK's reader connection controller, and a door reader in range
// (DoorReader) reaches it there.
package gallera;

import com.assaabloy.mobilekeys.api.MobileKeysApi;
import com.assaabloy.mobilekeys.api.ReaderConnectionController;
import com.assaabloy.mobilekeys.api.ble.OpeningTrigger;
import com.assaabloy.mobilekeys.api.ble.OpeningTriggerAction;
import com.assaabloy.mobilekeys.api.ble.Reader;

public class BleScanner {
    final ReaderSessionManager manager;
    private final ReaderConnectionController controller = MobileKeysApi.getInstance().getReaderConnectionController();
    private boolean scanning;

    public BleScanner(ReaderSessionManager manager) {
        this.manager = manager;
    }

    public void start() {
        scanning = true;
        controller.scannerStarted(this);
    }

    public void stop() {
        scanning = false;
        controller.scannerStopped(this);
    }

    public void cancel() {
        stop();
    }

    public boolean isReady() {
        return scanning;
    }

    /**
     * A heard advertisement: the reader is offered to the scan's opening triggers, and the first that opens it
     * has the manager connect the device. Null when no trigger opens it or the device may not be opened now.
     */
    ReaderConnection onAdvertisement(BleDevice device, Reader reader) {
        for (OpeningTrigger trigger : manager.scanConfiguration.openingTriggers()) {
            if (trigger.onScanReceived(reader).action() == OpeningTriggerAction.OpeningAction.OPEN) {
                return manager.openConnection(device);
            }
        }
        return null;
    }
}
