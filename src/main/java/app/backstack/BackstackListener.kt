package app.backstack

import androidx.fragment.app.Fragment

/**
 * Called only when the back stack entry count changes.
 */
interface BackstackListener {
    /**
     * Called when fragment is covered due to push of fragment on top of [parentFragment].
     */
    fun onFragmentCovered(parentFragment: Fragment)

    /**
     * Called when fragment is revealed due to pop of fragment(s) from top of [parentFragment].
     */
    fun onFragmentRevealed(parentFragment: Fragment)
}
