package app.visitor.actions

import l.m.d.r_2

/**
 * The text is built on each invoke, so the entry count is read when the message is formatted.
 */
internal class GoBackLogMessage(private val fragmentManager: r_2) : () -> String {
    override fun invoke(): String {
        return "goBack() backStackEntryCount = ${fragmentManager.J()}"
    }
}
