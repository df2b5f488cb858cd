package com.selvoro.cartolafc.customization.shirt

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

class ColorListObserver(
    private val activity: ShirtActivity
) : Observer<List<*>> {
    override fun onChanged(colors: List<*>) {
        // The listener and colors reach the selector before the adapter gets the list.
        activity.colorSelector.listener = activity.colorSelectorListener
        activity.colorSelector.state.colors = colors
        activity.colorAdapter.submitList(colors)

        // At most four columns per row
        val columns = if (colors.size <= 4) colors.size else 4

        // The layout manager is replaced on every emission, so 3 colors give 3 columns and 9 give
        // 4.
        activity.view.primaryList.layoutManager =
            GridLayoutManager(activity, columns)
    }

}
