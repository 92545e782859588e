/*
 * Log message supplier that reports the FragmentManager's back stack entry count at the moment it
 * is invoked.
 */
package app.visitor.actions

import androidx.fragment.app.FragmentManager

internal class GoBackLogMessage(private val fragmentManager: FragmentManager) : () -> String {
    override fun invoke(): String {
        return "goBack() backStackEntryCount = ${fragmentManager.backStackEntryCount}"
    }
}
