/*
 * CoordinatorLayout behavior that slides a bottom navigation bar out of view when nested content
 * scrolls down and brings it back when the content scrolls up. It accepts only vertical nested
 * scrolls, and the sign of each pre-scroll delta then picks the bar's target translation.
 */
package com.jalletia.psa.visitor.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class BottomNavigationBehaviour extends CoordinatorLayout.Behavior<BottomNavigationView> {

    public BottomNavigationBehaviour(){}
    public BottomNavigationBehaviour(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, BottomNavigationView child, View directTargetChild, View target, int nestedScrollAxes) {
        return isVerticalScroll(nestedScrollAxes);
    }

    public boolean isVerticalScroll(int nestedScrollAxes) {
        // Checks for exact equality, so a scroll reported on both axes at once is not accepted.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, BottomNavigationView child, View target, int dx, int dy, int[] consumed) {
        // The consumed array is left untouched, so the scrolling view still gets the whole delta.
        animateBottomBar(child, dy);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, BottomNavigationView child, View dependency) {
        return isFrameLayout(dependency);
    }


    public boolean isFrameLayout(View dependency) {
        return dependency instanceof FrameLayout;
    }

    public void animateBottomBar(BottomNavigationView navigation, int dy) {
        // A dy of zero leaves the bar where it is; shifting the bar by its own height moves it
        // just below its resting place.
        if (dy < 0) {
            navigation.animate().translationY(0);
        } else if (dy > 0) {
            navigation.animate().translationY(navigation.getHeight());
        }
    }
}
