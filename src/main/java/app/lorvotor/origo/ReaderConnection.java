package app.lorvotor.origo;

import com.assaabloy.mobilekeys.api.ReaderConnectionController;

/**
 * Wraps the SDK's reader controller. A new wrapper is made on every lookup, so the scanning state is
 * read from the controller.
 */
public class ReaderConnection {
    public final ReaderConnectionController controller;

    public ReaderConnection(ReaderConnectionController controller) {
        this.controller = controller;
    }

    public boolean isScanning() {
        return controller.isScanning();
    }

    public void stopScanning() {
        controller.stopScanning();
    }
}
