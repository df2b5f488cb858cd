/*
 * A LinearLayoutManager that shrinks and fades each visible item by how far its center lies from
 * the middle of the list, so the centered item has full size and opacity. The effect is reapplied
 * after every layout pass and after every scroll step along the layout's orientation. Positions
 * are always measured from decorated bounds along that axis.
 */
package com.selvoro.cartolafc.customization.recyclerview

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class CenterHighlightLayoutManager(
    context: Context,
    orientation: Int,
    reverseLayout: Boolean
) : LinearLayoutManager(context, orientation, reverseLayout) {

    /**
     * Distance from the center is capped at center, then mapped linearly from 0..center onto
     * 1..0.4; with center 540, a child centered at 270 gets alpha 0.7, and one at 0 or beyond 1080
     * gets 0.4.
     */
    private fun applyAlphaFalloff(center: Float, viewCenter: (View) -> Float) {
        // Fully opaque at the center, fading down to 0.4 at the edge
        val falloff = { x: Float ->
            Math.min(center, abs(center - x)).mapRangeFrom(0f..center, 1f..0.4f)
        }
        for (i in 0 until childCount) {
            getChildAt(i)!!.let { child ->
                child.alpha = falloff(viewCenter(child))
            }
        }
    }

    /**
     * Same capped distance mapped onto 1..0.7; with center 540, a child at 270 is scaled to 0.85
     * on both axes.
     */
    private fun applyScaleFalloff(center: Float, viewCenter: (View) -> Float) {
        // Full size at the center, shrinking down to 0.7 at the edge
        val falloff = { x: Float ->
            Math.min(center, abs(center - x)).mapRangeFrom(0f..center, 1f..0.7f)
        }
        for (i in 0 until childCount) {
            getChildAt(i)!!.let { child ->
                val s = falloff(viewCenter(child))
                child.scaleX = s
                child.scaleY = s
            }
        }
    }

    /**
     * Plain linear interpolation with no clamping; values outside f extrapolate, which is why
     * callers cap the distance first.
     */
    private fun Float.mapRangeFrom(
        f: ClosedRange<Float>,
        t: ClosedRange<Float>
    ): Float = (this - f.start) * (t.endInclusive - t.start) / (f.endInclusive - f.start) + t.start

    /**
     * Styling after layout makes items look right before the first scroll.
     */
    override fun onLayoutCompleted(state: RecyclerView.State) {
        if (orientation == HORIZONTAL) {
            // horizontal
            val center = width / 2f
            applyScaleFalloff(center) { v: View -> (getDecoratedLeft(v) + getDecoratedRight(v)) / 2f }
            applyAlphaFalloff(center) { v: View -> (getDecoratedLeft(v) + getDecoratedRight(v)) / 2f }
        } else {
            // vertical
            val center = height / 2f
            applyScaleFalloff(center) { v: View -> (getDecoratedTop(v) + getDecoratedBottom(v)) / 2f }
            applyAlphaFalloff(center) { v: View -> (getDecoratedTop(v) + getDecoratedBottom(v)) / 2f }
        }
        super.onLayoutCompleted(state)
    }

    /**
     * Returns 0 in vertical mode, so horizontal drags are ignored.
     */
    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int =
        if (orientation == HORIZONTAL) {
            val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
            val center = width / 2f
            applyScaleFalloff(center) { v: View -> (getDecoratedLeft(v) + getDecoratedRight(v)) / 2f }
            applyAlphaFalloff(center) { v: View -> (getDecoratedLeft(v) + getDecoratedRight(v)) / 2f }
            // The effects use positions from after this dx is applied, so they match the
            // current scroll step.
            scrolled
        } else 0

    /**
     * Vertical counterpart of scrollHorizontallyBy, measuring item centers from their top and
     * bottom edges against half the height.
     */
    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int =
        if (orientation == VERTICAL) {
            val scrolled = super.scrollVerticallyBy(dy, recycler, state)
            val center = height / 2f
            applyScaleFalloff(center) { v: View -> (getDecoratedTop(v) + getDecoratedBottom(v)) / 2f }
            applyAlphaFalloff(center) { v: View -> (getDecoratedTop(v) + getDecoratedBottom(v)) / 2f }
            scrolled
        } else 0


}
