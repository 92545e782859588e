// Stand-in for the mobile-keys SDK's parameters of an uninstall the secure element may finish later.
package com.assaabloy.mobilekeys.api.secureelement;

public class AsynchronousUninstallParameters {
    public final String commandId;
    public final String acknowledgementJson;

    public AsynchronousUninstallParameters(String commandId, String acknowledgementJson) {
        this.commandId = commandId;
        this.acknowledgementJson = acknowledgementJson;
    }
}
