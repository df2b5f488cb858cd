/*
 * Draws one divider drawable across the list's padded width, just under each visible child except
 * the last. Nothing is drawn for a list with zero or one visible child.
 */
package com.selvoro.cartolafc.matches.matches.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration

class MatchesDividerDecoration(context: Context) : DividerItemDecoration(context, VERTICAL) {

    /**
     * Must be assigned before the first draw, because onDraw reads it without a check and an unset
     * lateinit throws.
     */
    lateinit var divider: Drawable

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        // No divider below the last child
        val childCount = parent.childCount
        // With 3 visible children, i takes 0 and 1, so only the first two get a divider; with 0 or
        // 1 child the range is empty.
        for (i in 0..childCount - 2) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The divider starts below the child's bottom margin and is as tall as the drawable's
            // intrinsic height.
            val top = child.bottom + params.bottomMargin
            val bottom = top + divider.intrinsicHeight

            divider.setBounds(left, top, right, bottom)
            divider.draw(c)
        }
    }
}
