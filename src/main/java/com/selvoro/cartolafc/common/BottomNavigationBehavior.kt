/*
 * Slides a bottom navigation bar down out of view while nested content scrolls forward, and back
 * up on reverse scroll. Only vertical scrolls are tracked, and the child must be a
 * BottomNavigationView or the casts throw.
 */
package com.selvoro.cartolafc.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.selvoro.cartolafc.R
import com.google.android.material.bottomnavigation.BottomNavigationView

class BottomNavigationBehavior(val context: Context, attributeSet: AttributeSet): CoordinatorLayout.Behavior<View>(context, attributeSet) {
    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: View, directTargetChild: View, target: View, axes: Int, type: Int): Boolean {
        val bottomNavigationView = child as BottomNavigationView
        // Returning false for any other axis means pre-scroll events never reach this behavior for
        // that scroll.
        return axes == View.SCROLL_AXIS_VERTICAL
    }

    override fun onNestedPreScroll(coordinatorLayout: CoordinatorLayout, child: View, target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        val bottomNavigationView = child as BottomNavigationView
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        // Slide the bar with the scroll, kept between fully shown and its own height
        val translationY = maxOf(0f, minOf(context.resources.getDimension(R.dimen.bottom_navigation_height), bottomNavigationView.translationY+dy))
        // E.g. height 150, translationY 140 and dy 20 clamp to 150. consumed is left untouched, so
        // the content still scrolls by the full dy.
        bottomNavigationView.translationY = translationY

    }
}
