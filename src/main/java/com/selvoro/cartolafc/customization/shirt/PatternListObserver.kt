/*
 * Fills the activity's selector with each observed pattern view model, then attaches a
 * PatternSelectedHandler for clicks.
 */
package com.selvoro.cartolafc.customization.shirt

import androidx.lifecycle.Observer
import com.selvoro.cartolafc.customization.svgselectorlayout.SVGSelectorViewModel

class PatternListObserver(
    private val activity: ShirtActivity
) : Observer<SVGSelectorViewModel> {

    override fun onChanged(viewModel: SVGSelectorViewModel) {
        activity.view.selector.setItems(viewModel)
        // The click listener is set again on every emission.
        activity.view.selector.setClickListener(PatternSelectedHandler(activity))
    }

}
