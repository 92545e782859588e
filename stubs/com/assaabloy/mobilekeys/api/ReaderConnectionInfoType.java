// Stand-in for the mobile-keys SDK's ReaderConnectionInfoType (SDK not served); the app only prints it.
package com.assaabloy.mobilekeys.api;

public enum ReaderConnectionInfoType {
}
