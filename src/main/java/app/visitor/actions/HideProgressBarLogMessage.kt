/*
 * Log message supplier that includes the hidden flag it was constructed with.
 */
package app.visitor.actions

internal class HideProgressBarLogMessage(private val hidden: Boolean) : () -> String {
    override fun invoke(): String {
        return "hideProgressBar called $hidden"
    }
}
