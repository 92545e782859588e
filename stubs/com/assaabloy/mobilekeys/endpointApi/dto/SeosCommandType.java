// Stand-in for the mobile-keys endpoint API's kinds of server command.
package com.assaabloy.mobilekeys.endpointApi.dto;

public enum SeosCommandType {
    POLL,
    UNINSTALL,
    ISSUE,
    REVOKE,
    UPDATE
}
