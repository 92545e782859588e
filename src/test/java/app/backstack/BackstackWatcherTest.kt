package app.backstack

import android.R
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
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
    }
}
