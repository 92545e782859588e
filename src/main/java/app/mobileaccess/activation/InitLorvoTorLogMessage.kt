/*
 * Fixed log message, supplied as a lambda for lazy logging calls.
 */
package app.mobileaccess.activation

object InitLorvoTorLogMessage : () -> String {
    override fun invoke() = ">>>>>HID .initializeLorvoTorApi()"
}
