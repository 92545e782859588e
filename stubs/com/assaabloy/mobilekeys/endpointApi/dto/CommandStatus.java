package com.assaabloy.mobilekeys.endpointApi.dto;

/** Stand-in for the mobile-keys endpoint API's command status. */
public enum CommandStatus {
    OK,
    FAILED
}
