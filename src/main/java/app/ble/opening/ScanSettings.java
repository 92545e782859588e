/*
 * Builds a library scan configuration from a set of controllers. The builder gathers each
 * controller's opening trigger in array order and passes the integers through unchanged. The
 * fluent setters change the library builder in place, so they must be called before buildConfig
 * reads it.
 */
package app.ble.opening;

import com.assaabloy.mobilekeys.api.ble.OpeningTrigger;
import com.assaabloy.mobilekeys.api.ble.ScanConfiguration;
import com.hid.origo.api.ble.OrigoScanMode;

import java.util.ArrayList;

public class ScanSettings {
    public ScanConfiguration configuration;

    public ScanSettings(ScanConfiguration scanConfiguration) {
        this.configuration = scanConfiguration;
    }

    public static class ScanSettingsBuilder {
        public ScanConfiguration.Builder builder;

        public ScanSettingsBuilder(ControllerBase[] controllerArr, Integer... numArr) {
            ArrayList<OpeningTrigger> arrayList = new ArrayList<>();
            for (ControllerBase providedTrigger : controllerArr) {
                arrayList.add(providedTrigger.getOpeningTrigger());
            }
            this.builder = new ScanConfiguration.Builder(arrayList, numArr);
        }

        public ScanSettings buildConfig() {
            ScanConfiguration build = this.builder.build();
            // A null library result yields null rather than a wrapper, so callers must check for
            // it.
            if (!(build == null)) {
                return new ScanSettings(build);
            }
            return null;
        }

        public ScanSettingsBuilder allowBackgroundScanning(boolean z) {
            this.builder.setAllowBackgroundScanning(z);
            return this;
        }

        public ScanSettingsBuilder scanMode(OrigoScanMode origoScanMode) {
            // The scan mode is translated to the library's own value through getAamsRef.
            this.builder.setScanMode(origoScanMode.getAamsRef());
            return this;
        }
    }
}
