/*
 * An AppBarLayout behavior that ignores nested scrolls and touch drags unless enabled is true,
 * letting the screen hold the app bar fixed or let it move.
 */
package br.com.ralratro.cartolafc.club.comparison

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

class BlockableAppBarLayoutBehavior(context: Context, attrs: AttributeSet) : AppBarLayout.Behavior(context, attrs) {

    /**
     * Defaults to false, so the app bar does not react to scrolling or dragging until a caller
     * sets it to true.
     */
    var enabled: Boolean = false

    override fun onStartNestedScroll(
            parent: CoordinatorLayout,
            child: AppBarLayout, directTargetChild: View,
            target: View, axes: Int, type: Int
    ): Boolean {
        // Returning false refuses the nested scroll, so the app bar receives no further scroll
        // callbacks for that gesture.
        return enabled && super.onStartNestedScroll(parent, child, directTargetChild, target, axes, type)
    }

    override fun onTouchEvent(parent: CoordinatorLayout, child: AppBarLayout, ev: MotionEvent): Boolean {
        return enabled && super.onTouchEvent(parent, child, ev)
    }
}
