/*
 * Supplies the message logged when the saved cookie set cannot be read.
 */
package app.storage

object ReadCookieErrorMessage : () -> String {
    override fun invoke(): String = "Failed to read cookie. "
}
