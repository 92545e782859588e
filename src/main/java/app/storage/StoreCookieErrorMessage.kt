/*
 * Supplies the message logged when the cookie set cannot be saved.
 */
package app.storage

object StoreCookieErrorMessage : () -> String {
    override fun invoke(): String = "Failed to store cookie. "
}
