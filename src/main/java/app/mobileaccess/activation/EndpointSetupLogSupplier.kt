/*
 * Builds the endpoint-not-set-up log line only when it is logged, reading the error text from the
 * fragment's resources.
 */
package app.mobileaccess.activation

class EndpointSetupLogSupplier(val fragment: MobileAccessActivationFragment) : () -> String {
        override fun invoke(): String {
            return ">>>>HID Seos end point setup don't complete. showing error ${fragment.getString(R.string.mobile_endpoint_not_setup)}"
        }
    }
