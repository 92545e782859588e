// Stand-in for the mobile-keys SDK's progress stage: one per server command type.
package com.assaabloy.mobilekeys.api;

import com.assaabloy.mobilekeys.endpointApi.dto.SeosCommandType;

public enum ProgressType {
    POLL, UNINSTALL, ISSUE, REVOKE, UPDATE;

    public static ProgressType fromCommandType(SeosCommandType type) {
        return valueOf(type.name());
    }
}
