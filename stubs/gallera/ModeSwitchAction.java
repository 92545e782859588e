// Stand-in for gallera's deferred switch into dual mode: starts the newly set-up peripheral side.
package gallera;

import com.assaabloy.mobilekeys.api.ble.BluetoothMode;

public class ModeSwitchAction implements Runnable {
    private final ModeSwitchController controller;

    public ModeSwitchAction(ModeSwitchController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.startMode(BluetoothMode.PERIPHERAL);
    }
}
