/*
 * Marks the emitted Int id as selected in the crest screen's second selector.
 */
package com.selvoro.cartolafc.customization.crest

import androidx.lifecycle.Observer

class PatternSelectionObserver(private val activity: CrestActivity) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        activity.binding.secondSelector.setSelectedId(data as Int)
    }
}
