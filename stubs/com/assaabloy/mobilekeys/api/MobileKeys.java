// Stand-in for the mobile-keys SDK's MobileKeys (SDK not served): the endpoint and its keys.
package com.assaabloy.mobilekeys.api;

import java.util.List;

public interface MobileKeys {
    EndpointInfo getEndpointInfo() throws MobileKeysException;

    /** Registers the endpoint with an invitation; false when the code is not a valid invitation code. */
    boolean setupEndpoint(String invitationCode);

    /** Fetches what the service holds for the endpoint; false when no endpoint is set up. */
    boolean updateEndpoint();

    /** Card numbers of the keys issued to the endpoint. */
    List<String> listKeys();
}
