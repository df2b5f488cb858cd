/*
 * Selects the item at the observed Int position in a ZaldavanActivity's first selector; non-Int
 * values throw.
 */
package com.selvoro.cartolafc.league.customization

import androidx.lifecycle.Observer

class ZaldavanSelectionObserver(val activity: ZaldavanActivity) : Observer<Any?> {

    override fun onChanged(arg: Any?) {
        val selectionPosition = arg as Int
        activity.view.firstSelector.selectItem(selectionPosition)
    }
}
