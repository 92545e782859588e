/*
 * Fixed log message, supplied as a lambda for lazy logging.
 */
package app.mobileaccess.activation

object InitLogMessage : () -> String {
    override fun invoke() = ">>>>>HID .init()"
}
