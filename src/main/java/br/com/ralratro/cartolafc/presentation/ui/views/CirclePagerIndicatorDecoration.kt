/*
 * Draws page dots in a strip under a horizontal RecyclerView. getItemOffsets reserves the strip
 * below each item, and onDrawOver centres one dot per adapter item in it. The first visible
 * position is drawn in the active colour. Sizes come from system density: at density 2, radius 8,
 * padding 16 and step 32. Three dots in a 400-wide list start at (400-80)/2+8=168, then 200 and
 * 232.
 */
package br.com.ralratro.cartolafc.presentation.ui.views

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * One dot per page under a horizontal pager; the first visible page's dot is highlighted.
 */
class CirclePagerIndicatorDecoration : RecyclerView.ItemDecoration() {

    /**
     * Uses system density, not the RecyclerView's context.
     */
    private val density = Resources.getSystem().displayMetrics.density
    private val indicatorHeight = (density * 16).toInt()
    private val radius = density * 4
    private val padding = density * 8
    private val paint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Every item gets this bottom inset; the dots are drawn centred in it, at parent height
        // minus half the strip.
        outRect.bottom = indicatorHeight
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val count = parent.adapter?.itemCount ?: 0
        if (count == 0) return
        val step = radius * 2 + padding
        val startX = (parent.width - (step * count - padding)) / 2f + radius
        val y = parent.height - indicatorHeight / 2f
        // With no LinearLayoutManager or nothing visible, this is NO_POSITION, so no dot is
        // highlighted.
        val active = (parent.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: RecyclerView.NO_POSITION
        for (i in 0 until count) {
            paint.color = if (i == active) ACTIVE_COLOR else INACTIVE_COLOR
            canvas.drawCircle(startX + i * step, y, radius, paint)
        }
    }

    private companion object {
        const val ACTIVE_COLOR = 0xFFF57C00.toInt()
        const val INACTIVE_COLOR = 0xFFBDBDBD.toInt()
    }
}
