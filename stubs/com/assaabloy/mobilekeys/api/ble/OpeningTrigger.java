package com.assaabloy.mobilekeys.api.ble;

/** Stand-in for the mobile-keys SDK's base of opening triggers. */
public abstract class OpeningTrigger {
}
