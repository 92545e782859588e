/*
 * Singleton log message supplier with fixed text, usable where a () -> String is expected.
 */
package app.visitor.actions

internal object ShowProgressBarLogMessage : () -> String {
    override fun invoke(): String {
        return "showProgressBar called"
    }
}
