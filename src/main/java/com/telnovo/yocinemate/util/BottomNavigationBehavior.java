/*
 * Slides a bottom navigation bar out of view while content scrolls toward its end and back in when
 * it scrolls toward its start. It does this by reacting to vertical nested scrolls inside a
 * CoordinatorLayout.
 */
package com.telnovo.yocinemate.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Bottom navigation behavior
 */
public class BottomNavigationBehavior extends CoordinatorLayout.Behavior<BottomNavigationView> {

    public BottomNavigationBehavior() {
        super();
    }

    /**
     * This constructor lets a layout attach the behavior by class name through a layout_behavior
     * attribute.
     */
    public BottomNavigationBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void showBottomNav(BottomNavigationView child) {
        child.animate().translationY(0f);
    }

    private void hideBottomNav(BottomNavigationView child) {
        // Translating by the bar's own height, for example 56 px, moves its top edge to where its
        // bottom was, so it sits fully below its laid-out position.
        child.animate().translationY(child.getHeight());
    }


    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, BottomNavigationView child, View dependency) {
        return dependency instanceof FrameLayout;
    }

    @Override
    public boolean onStartNestedScroll(final CoordinatorLayout coordinatorLayout, final BottomNavigationView child, final View directTargetChild, final View target, final int nestedScrollAxes) {
        // Accepting only vertical scrolls means horizontal ones never reach onNestedPreScroll.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public void onNestedPreScroll(final CoordinatorLayout coordinatorLayout, final BottomNavigationView child, final View target, final int dx, final int dy,final int[] consumed) {

        // Positive dy shows the bar sliding away as content moves up, and zero leaves it
        // unchanged; nothing is written to consumed, so the scrolling view still scrolls by the
        // full amount.
        if (dy < 0) {
            showBottomNav(child);
        } else if (dy > 0) {
            hideBottomNav(child);
        }
    }
}
