/*
 * Coordinator behavior that slides the attached view out of sight as content scrolls down and back
 * in as it scrolls up, by shifting its translationY.
 */
package com.jalletia.psa.visitor.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import kotlin.math.max
import kotlin.math.min

class BottomNavigationBehavior<V : View>(context: Context, attrs: AttributeSet): CoordinatorLayout.Behavior<V>(context, attrs) {

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        // Exact equality accepts only a purely vertical scroll; any other axis mask declines, so
        // no pre-scroll callbacks follow.
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL
    }

    /**
     * With height 56 and translationY 30, dy 40 clamps to 56 (fully hidden) and dy -50 clamps to
     * 0; consumed is untouched, so the scrolling view still gets the whole dy.
     */
    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        //Hide and Unhide bottom nav
        child.translationY = max(0f, min(child.height.toFloat(), child.translationY + dy))
    }
}
