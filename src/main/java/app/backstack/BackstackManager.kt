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

    fun setFragmentManager(fragmentManager: FragmentManager) {
        this.fragmentManager = fragmentManager
    }

    fun getListener(): BackstackListener = listener

    /**
     * Covered pauses and revealed resumes the parent fragment.
     */
    internal class ParentFragmentListener : BackstackListener {

        override fun onFragmentCovered(parentFragment: Fragment) {
            parentFragment.onPause()
        }

        override fun onFragmentRevealed(parentFragment: Fragment) {
            parentFragment.onResume()
        }

    }
}
