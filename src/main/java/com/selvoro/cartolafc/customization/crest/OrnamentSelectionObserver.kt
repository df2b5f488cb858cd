/*
 * Marks the emitted Int id as selected in the crest screen's first selector.
 */
package com.selvoro.cartolafc.customization.crest

import androidx.lifecycle.Observer

class OrnamentSelectionObserver(private val activity: CrestActivity) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        activity.binding.firstSelector.setSelectedId(data as Int)
    }
}
