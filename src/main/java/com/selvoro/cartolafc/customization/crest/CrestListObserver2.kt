package com.selvoro.cartolafc.customization.crest

import androidx.lifecycle.Observer
import app.color.ColorOption
import com.selvoro.cartolafc.customization.color.colorview.DefaultColorOption
import androidx.recyclerview.widget.GridLayoutManager

class CrestListObserver2(private val activity: CrestActivity) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        @Suppress("UNCHECKED_CAST")
        val list = data as List<ColorOption>
        // The sheet holds the same options as DefaultColorOption and hands the pick back as one.
        activity.colorBottomSheet.apply {
            listener = { option -> this@CrestListObserver2.activity.colorSelectorListener(ColorOption(option.name, option.hex, option.colorName)) }
            updateOptions(list.map { DefaultColorOption(it.name, it.hex, it.colorName) })
        }
        activity.colorAdapter.submitList(list)
        // One column per color, at most four
        val numberOfColumns = (if (list.size > 4) 4 else list.size).coerceAtLeast(1)
        // For example, 6 colors give 4 columns and 3 give 3; an empty list gives 1, since
        // GridLayoutManager rejects 0.
        activity.binding.primaryList.layoutManager = GridLayoutManager(activity, numberOfColumns)
    }
}
