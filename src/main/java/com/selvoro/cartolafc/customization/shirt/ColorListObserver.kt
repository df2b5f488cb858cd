package com.selvoro.cartolafc.customization.shirt

import androidx.lifecycle.Observer
import app.color.ColorOption
import com.selvoro.cartolafc.customization.color.colorview.DefaultColorOption
import androidx.recyclerview.widget.GridLayoutManager

class ColorListObserver(
    private val activity: ShirtActivity
) : Observer<List<*>> {
    override fun onChanged(colors: List<*>) {
        // The listener and colors reach the selector before the adapter gets the list.
        val options = colors.filterIsInstance<ColorOption>()
        // The sheet holds the same options as DefaultColorOption and hands the pick back as one.
        activity.colorSelector.listener = { option -> activity.colorSelectorListener(ColorOption(option.name, option.hex, option.colorName)) }
        activity.colorSelector.updateOptions(options.map { DefaultColorOption(it.name, it.hex, it.colorName) })
        activity.colorAdapter.submitList(options)

        // At most four columns per row
        val columns = if (colors.size <= 4) colors.size.coerceAtLeast(1) else 4

        // The layout manager is replaced on every emission, so 3 colors give 3 columns and 9 give
        // 4.
        activity.view.primaryList.layoutManager =
            GridLayoutManager(activity, columns)
    }

}
