// Stand-in for gallera's secure-element I/O: the device's secure element answers APDUs and uninstalls applets.
package gallera;

import com.assaabloy.mobilekeys.api.secureelement.AsynchronousUninstallParameters;
import com.assaabloy.mobilekeys.api.secureelement.SecureElementConnection;

public interface SecureElementChannel {
    ApduResponses transmit(ApduBatch apdus);

    SecureElementConnection.UninstallResult uninstall(AsynchronousUninstallParameters parameters);
}
