// Stand-in for the mobile-keys endpoint API's command status.
package com.assaabloy.mobilekeys.endpointApi.dto;

public enum CommandStatus {
    OK,
    FAILED
}
