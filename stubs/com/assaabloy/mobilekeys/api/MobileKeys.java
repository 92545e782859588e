package com.assaabloy.mobilekeys.api;

/** Stand-in for the mobile-keys SDK's main "mobile keys" object; gallera's KeysImpl is its implementation. */
public interface MobileKeys {
}
