/*
 * Scrolls the crest adapter's list to the item whose format id matches the emitted Int. The scroll
 * runs 400 ms later through ScrollToPositionTask.
 */
package com.selvoro.cartolafc.customization.crest

import androidx.lifecycle.Observer
import com.selvoro.cartolafc.customization.crest.crest.presenter.CrestViewModel

class CrestSelectionObserver(private val activity: CrestActivity) : Observer<Any?> {
    private val delayToScroll = 400L

    override fun onChanged(data: Any?) {
        val itemId = data as Int
        // indexOfFirst gives -1 when no item has a matching id.
        val position = activity.adapter.items.indexOfFirst {
            (it as CrestViewModel).format.id == itemId
        }
        activity.binding.secondaryList.postDelayed(
            ScrollToPositionTask(activity, position),
            delayToScroll
        )
    }
}
