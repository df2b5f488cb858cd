/*
 * Draws the given drawable as a divider below each visible RecyclerView child except the last,
 * spanning the list's width between its left and right padding.
 */
package com.selvoro.cartolafc.matches.matches.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

class DividerItemDecorationWithoutLastItem(
    context: Context,
    orientation: Int
) : DividerItemDecoration(context, orientation) {

    /**
     * onDraw reads this field, so setDrawable must have been called before the first draw.
     */
    private lateinit var divider: Drawable

    override fun setDrawable(drawable: Drawable) {
        divider = drawable
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        // With no children this is -1, and the loop below does not run.
        val childCount = parent.childCount - 1 // no divider below the last child

        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)

            val params = child.layoutParams as RecyclerView.LayoutParams

            // The divider starts below the child's bottom margin and is as tall as the drawable's
            // intrinsic height, e.g. bottom 100, margin 8 and height 2 give bounds 108 to 110.
            val top = child.bottom + params.bottomMargin
            val bottom = top + divider.intrinsicHeight

            divider.setBounds(left, top, right, bottom)
            divider.draw(canvas)
        }
    }
}
