/*
 * Reports the centre visible item to onHighLightFunction each time scrolling settles on a new one,
 * and passes onScrolled events on to an optional delegate. Only onScrolled is forwarded; state
 * changes are handled here alone.
 */
package com.selvoro.cartolafc.customization.recyclerview

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class HighLightScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val onHighLightFunction: (Int) -> Unit
) : RecyclerView.OnScrollListener() {

    private var onScrollListener: RecyclerView.OnScrollListener? = null
    /**
     * Starts at NO_POSITION, so the first settled centre is reported unless it is also
     * NO_POSITION.
     */
    private var lastHighLightPosition = RecyclerView.NO_POSITION

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
            val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
            // Same rounding as elsewhere: first 2, last 5 gives middle 3, and the odd gap moves it
            // to 4.
            val middleItem = (firstVisibleItem + lastVisibleItem) / 2
            val centerItem =
                if ((lastVisibleItem - firstVisibleItem).rem(2) == 1) {
                    middleItem + 1
                } else {
                    middleItem
                }
            if (centerItem != lastHighLightPosition) {
                onHighLightFunction(centerItem)
                // Stored after the callback, so repeated idles on one item report it once.
                lastHighLightPosition = centerItem
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        onScrollListener?.onScrolled(recyclerView, dx, dy)
    }

    /**
     * Passing null removes the delegate.
     */
    fun setListener(onScrollListener: RecyclerView.OnScrollListener?) {
        this.onScrollListener = onScrollListener
    }
}
