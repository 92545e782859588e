package app.backstack

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Holds the fragment manager and the listener that pauses or resumes the parent fragment
 * when it is covered or revealed.
 */
class BackstackManager {

    private var fragmentManager: FragmentManager? = null

    /**
     * One listener per manager, reused for every change.
     */
    private val listener: BackstackListener = ParentFragmentListener()

    /**
     * Covered maps to P and revealed maps to Q on the parent fragment.
     */
    internal class ParentFragmentListener : BackstackListener {

        override fun onFragmentCovered(parentFragment: Fragment) {
            parentFragment.P()
        }

        override fun onFragmentRevealed(parentFragment: Fragment) {
            parentFragment.Q()
        }

    }
}
