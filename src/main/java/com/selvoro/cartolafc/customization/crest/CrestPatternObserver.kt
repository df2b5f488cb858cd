/*
 * Fills the crest screen's second selector from an SVGSelectorViewModel and sets
 * PatternSelectAction as its click listener each time data arrives.
 */
package com.selvoro.cartolafc.customization.crest

import androidx.lifecycle.Observer
import com.selvoro.cartolafc.customization.svgselectorlayout.SVGSelectorViewModel

class CrestPatternObserver(private val activity: CrestActivity) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        with(data as SVGSelectorViewModel) {
            activity.binding.secondSelector.setItems(this)
            activity.binding.secondSelector.setClickListener(PatternSelectAction(activity))
        }
    }
}
