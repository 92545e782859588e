/*
 * Fixed log message, supplied as a lambda so it is built lazily.
 */
package app.mobileaccess.activation

object InitConfigLogMessage : () -> String {
    override fun invoke() = ">>>>>HID ==== init config"
}
