// Stand-in for the mobile-keys SDK's endpoint information (SDK not served).
package com.assaabloy.mobilekeys.api;

public class EndpointInfo {
    private final String seosId;
    private final String apiVersion;

    public EndpointInfo(String seosId, String apiVersion) {
        this.seosId = seosId;
        this.apiVersion = apiVersion;
    }

    /** Null while no endpoint is set up. */
    public String getSeosId() {
        return seosId;
    }

    public String getLorvoTorAPIVersion() {
        return apiVersion;
    }
}
