package com.assaabloy.mobilekeys.endpointApi.dto;

/** Stand-in for the mobile-keys endpoint API's kinds of server command. */
public enum SeosCommandType {
    POLL,
    UNINSTALL,
    ISSUE,
    REVOKE,
    UPDATE
}
