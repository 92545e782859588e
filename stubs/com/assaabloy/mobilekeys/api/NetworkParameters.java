// Stand-in for the mobile-keys SDK's network parameters type (SDK not served); passed to ApiConfiguration only.
package com.assaabloy.mobilekeys.api;

public class NetworkParameters {
}
