// Stand-in for gallera's device logging, through slf4j like the rest of gallera.
package gallera;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DeviceLogHelper {
    private static final Logger LOG = LoggerFactory.getLogger(DeviceLogHelper.class);

    private DeviceLogHelper() {
    }

    public static void log(BleDevice device) {
        LOG.debug("Reader device {}", device);
    }
}
