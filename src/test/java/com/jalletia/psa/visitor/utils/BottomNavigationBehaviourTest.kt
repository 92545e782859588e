/*
 * Tests two scroll behaviours on a BottomNavigationView inside a CoordinatorLayout.
 * BottomNavigationBehaviour animates the bar fully away or back depending on direction.
 * BottomNavigationBehavior moves the bar by the scroll distance, clamped to its height. The bar is
 * laid out at 100x56, so 56 px is the limit both tests expect. The Material theme wrapper is there
 * because BottomNavigationView needs a MaterialComponents theme.
 */
package com.jalletia.psa.visitor.utils

import android.app.Activity
import android.view.ContextThemeWrapper
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import org.robolectric.RuntimeEnvironment
import com.google.android.material.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalletia.psa.visitor.customview.BottomNavigationBehavior
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BottomNavigationBehaviourTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light)
    private val parent = CoordinatorLayout(context)
    private val bar = BottomNavigationView(context).apply { layout(0, 0, 100, 56) }
    private val vertical = ViewCompat.SCROLL_AXIS_VERTICAL
    private val horizontal = ViewCompat.SCROLL_AXIS_HORIZONTAL

    @Test
    fun animatedBehaviourHidesOnDownScrollAndIgnoresHorizontal() {
        val behaviour = BottomNavigationBehaviour()
        // Only the animated test attaches the layout to an activity and idles the looper. The
        // clamping test sets translation directly and checks it at once.
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(parent)
        parent.addView(bar, CoordinatorLayout.LayoutParams(100, 56))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(behaviour.onStartNestedScroll(parent, bar, bar, bar, vertical))
        assertFalse(behaviour.onStartNestedScroll(parent, bar, bar, bar, horizontal))
        // A mask with both axes set is rejected as well, so only a purely vertical scroll starts
        // the behaviour.
        assertFalse(behaviour.onStartNestedScroll(parent, bar, bar, bar, vertical or horizontal))

        // A downward dy of 12 hides the bar completely: after the animation the translation is the
        // full 56, not 12.
        behaviour.onNestedPreScroll(parent, bar, bar, 0, 12, IntArray(2))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(56f, bar.translationY)
        behaviour.onNestedPreScroll(parent, bar, bar, 0, -3, IntArray(2))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(0f, bar.translationY)
    }

    @Test
    fun clampingBehaviorFollowsTheScrollWithinTheBarHeight() {
        val behavior = BottomNavigationBehavior<View>(context, Robolectric.buildAttributeSet().build())
        assertTrue(behavior.onStartNestedScroll(parent, bar, bar, bar, vertical, 0))
        assertFalse(behavior.onStartNestedScroll(parent, bar, bar, bar, horizontal, 0))

        // Here translation tracks dy. 30 gives 30; another 100 would give 130 but is clamped to
        // 56; then -80 from 56 would give -24 but is clamped to 0.
        behavior.onNestedPreScroll(parent, bar, bar, 0, 30, IntArray(2), 0)
        assertEquals(30f, bar.translationY)
        behavior.onNestedPreScroll(parent, bar, bar, 0, 100, IntArray(2), 0)
        assertEquals(56f, bar.translationY)
        behavior.onNestedPreScroll(parent, bar, bar, 0, -80, IntArray(2), 0)
        assertEquals(0f, bar.translationY)
    }
}
