package app.backstack

import android.R
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.access.BaseFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BackstackWatcherTest {

    class Parent : Fragment() {
        val calls = mutableListOf<String>()
        override fun onPause() { super.onPause(); calls += "pause" }
        override fun onResume() { super.onResume(); calls += "resume" }
    }

    @Test
    fun pushPausesAndPopResumesTheCoveredParent() {
        val fm = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager
        val parent = Parent()
        fm.beginTransaction().add(R.id.content, parent).commitNow()
        parent.calls.clear()
        val manager = BackstackManager().apply { setFragmentManager(fm) }
        val watcher = BackstackWatcher(fm, manager.getListener())
        fm.addOnBackStackChangedListener(watcher)

        fm.beginTransaction().add(R.id.content, Fragment()).addToBackStack(null).commit()
        fm.executePendingTransactions()
        assertEquals(listOf("pause"), parent.calls)
        watcher.onBackStackChanged() // the count stays: nothing
        fm.popBackStackImmediate()

        assertEquals(listOf("pause", "resume"), parent.calls)

        // with two fragments left, the pop resumes the one it reveals
        val second = Parent()
        for (fragment in listOf(second, Fragment())) {
            fm.beginTransaction().add(R.id.content, fragment).addToBackStack(null).commit()
            fm.executePendingTransactions()
        }
        parent.calls.clear()
        second.calls.clear()
        fm.popBackStackImmediate()
        assertEquals(listOf("resume"), second.calls)
        assertEquals(emptyList<String>(), parent.calls)
    }

    class Screen : BaseFragment() {
        val pauses = mutableListOf<String>()
        override fun refreshContent() {}
        override fun onClick(v: View?) {}
        override fun onPause() { super.onPause(); pauses += "pause" }
    }

    @Test
    fun aDestroyedBaseFragmentNoLongerPausesTheOneBelow() {
        val fm = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager
        val parent = Screen()
        fm.beginTransaction().add(R.id.content, parent).commitNow()
        repeat(2) {
            val gone = Screen()
            fm.beginTransaction().add(R.id.content, gone).commitNow()
            fm.beginTransaction().remove(gone).commitNow()
        }

        fm.beginTransaction().add(R.id.content, Fragment()).addToBackStack(null).commit()
        fm.executePendingTransactions()
        assertEquals(listOf("pause"), parent.pauses)
    }
}
