package app.backstack

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentManager.OnBackStackChangedListener
import kotlin.math.max

/**
 * Watches the change in the back stack and notifies [listener] based on operation.
 *
 * On creation the current backstack count of the specified [fragmentManager] is saved and
 * compared with the new count when [onBackStackChanged] is called.
 *
 * @param fragmentManager Fragment manager to use.
 * @param listener [BackstackListener] currently using for callbacks.
 */
class BackstackWatcher(
    private val fragmentManager: FragmentManager,
    private val listener: BackstackListener
) : OnBackStackChangedListener {
    /**
     * Baseline taken at construction; earlier changes are never reported.
     */
    private var backstackCount: Int = fragmentManager.backStackEntryCount

    override fun onBackStackChanged() {
        val newBackstackCount = fragmentManager.backStackEntryCount
        // Find the fragment which was the parent which has been covered or revealed due to the change.
        fragmentManager.fragments.takeIf { it.isNotEmpty() }?.let {f  ->
            val parentFragment = f[max(0, f.size - 2)]
            // max(0, size - 2) picks the second-to-last fragment, the one a push covers, e.g. index
            // 1 of 3; with one fragment it picks index 0. After a pop the revealed one is the last.
            parentFragment?.let {
                // Equal counts notify nothing.
                if (backstackCount < newBackstackCount) {
                    listener.onFragmentCovered(it)
                } else if (backstackCount > newBackstackCount) {
                    listener.onFragmentRevealed(f.last())
                }
            }
        }

        // Updated even when there are no fragments, so the next change compares against the
        // current count.
        backstackCount = newBackstackCount
    }
}
