/*
 * Mirrors each observed collar position onto the activity's selector through setSelectedId.
 */
package com.selvoro.cartolafc.customization.shirt

import androidx.lifecycle.Observer

class CollarSelectionObserver(
    private val activity: ShirtActivity
) : Observer<Int> {

    override fun onChanged(position: Int) {
        activity.view.selector.setSelectedId(position)
    }

}
