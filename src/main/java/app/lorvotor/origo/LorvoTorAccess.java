/*
 * Declares the mobile-keys operations the app relies on. Startup, endpoint setup and endpoint
 * update report through the progress callback they are given, while the setup check, the key list
 * and the endpoint info return their answer directly.
 */
package app.lorvotor.origo;

import com.hid.origo.api.OrigoEndpointInfo;
import com.hid.origo.api.OrigoLorvoTorException;
import com.hid.origo.api.OrigoLorvoTorProgressCallback;
import com.hid.origo.api.OrigoMobileKey;

import java.util.List;

/**
 * The app-facing Origo mobile-keys calls. Transactions report back through the callback passed in.
 */
public interface LorvoTorAccess {
    void applicationStartup(OrigoLorvoTorProgressCallback callback);

    boolean isEndpointSetupComplete();

    void endpointSetup(OrigoLorvoTorProgressCallback callback, String invitationCode);

    void endpointUpdate(OrigoLorvoTorProgressCallback callback);

    List<OrigoMobileKey> listLorvoTor();

    OrigoEndpointInfo getEndpointInfo() throws OrigoLorvoTorException;
}
