package com.assaabloy.mobilekeys.api.ble;

/** Stand-in for the mobile-keys SDK's peer BLE device (gallera's BleDevice is one). */
public abstract class Device {
}
