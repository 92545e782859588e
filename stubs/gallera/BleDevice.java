// Stand-in for gallera's scanned BLE peer.
package gallera;

import com.assaabloy.mobilekeys.api.ble.Device;

public class BleDevice extends Device {
    private final String address;
    private final String name;

    public BleDevice(String address, String name) {
        this.address = address;
        this.name = name;
    }

    public String address() {
        return address;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name + " (" + address + ")";
    }
}
