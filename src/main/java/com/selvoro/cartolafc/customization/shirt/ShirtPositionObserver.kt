/*
 * Finds the adapter index of the shirt whose format id matches the observed value, then scrolls
 * the secondary list there after 400 ms.
 */
package com.selvoro.cartolafc.customization.shirt

import androidx.lifecycle.Observer
import com.selvoro.cartolafc.customization.shirt.shirt.presenter.ShirtViewModel

class ShirtPositionObserver(
    private val activity: ShirtActivity
) : Observer<Int> {

    override fun onChanged(formatId: Int) {
        var position = -1

        activity.adapter.items.forEachIndexed { index, model ->
            if (position == -1 && formatId == (model as ShirtViewModel).format.id) {
                position = index
            }
        }

        activity.view.secondaryList.postDelayed(ScrollToPositionTask(activity, position), 400)
    }
}
