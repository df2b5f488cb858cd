/*
 * Picks the item at the centre of the visible range once scrolling stops and calls function with
 * it only when that centre changes, keeping the last value in centerPosition. The RecyclerView
 * must use a LinearLayoutManager, or the cast fails.
 */
package com.selvoro.cartolafc.customization.recyclerview

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CenterPositionScrollListener(
    private val function: (Int) -> Unit
) : RecyclerView.OnScrollListener() {

    var centerPosition: Int? = null
        private set

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                // An odd gap rounds up: first 3, last 6 gives middle 4, then 5; first 3, last 7
                // gives 5 directly.
                val middleItem = (firstVisibleItem + lastVisibleItem) / 2
                val centerItem =
                    if ((lastVisibleItem - firstVisibleItem).rem(2) == 1) {
                        middleItem + 1
                    } else {
                        middleItem
                    }
                // The first idle always fires, since centerPosition starts null.
                if (centerPosition == null || centerItem != centerPosition) {
                    centerPosition = centerItem
                    function(centerItem)
                }
            }
        }
    }
}
