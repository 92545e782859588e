// Stand-in for the Origo SDK's OrigoEndpointInfo (SDK not served).
package com.hid.origo.api;

import com.assaabloy.mobilekeys.api.EndpointInfo;

public class OrigoEndpointInfo {
    private final EndpointInfo endpointInfo;

    public OrigoEndpointInfo(EndpointInfo endpointInfo) {
        this.endpointInfo = endpointInfo;
    }

    public String getSeosId() {
        return endpointInfo.getSeosId();
    }

    /** The endpoint id; the endpoint is known by its Seos id. */
    public String getEndpointId() {
        return endpointInfo.getSeosId();
    }
}
