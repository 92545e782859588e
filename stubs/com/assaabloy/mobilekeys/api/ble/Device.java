// Stand-in for the mobile-keys SDK's peer BLE device (gallera's BleDevice is one).
package com.assaabloy.mobilekeys.api.ble;

public abstract class Device {
}
