/*
 * Fills the crest screen's first selector from an SVGSelectorViewModel and sets
 * OrnamentSelectAction as its click listener each time data arrives.
 */
package com.selvoro.cartolafc.customization.crest

import androidx.lifecycle.Observer
import com.selvoro.cartolafc.customization.svgselectorlayout.SVGSelectorViewModel

class CrestOrnamentObserver(private val activity: CrestActivity) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        with(data as SVGSelectorViewModel) {
            activity.binding.firstSelector.setItems(this)
            activity.binding.firstSelector.setClickListener(OrnamentSelectAction(activity))
        }
    }
}
