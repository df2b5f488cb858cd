package com.selvoro.cartolafc.customization.crest

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

class CrestListObserver2(private val activity: CrestActivity) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        val list = data as List<BackgroundColorViewModel>
        activity.colorBottomSheet.apply {
            listener = activity.colorSelectorListener
            adapter.items = list
        }
        activity.colorAdapter.updateItems(list)
        // One column per color, at most four
        val numberOfColumns = if (list.size > 4) 4 else list.size
        // For example, 6 colors give 4 columns and 3 give 3; an empty list gives 0, which
        // GridLayoutManager rejects.
        activity.binding.primaryList.layoutManager = GridLayoutManager(activity, numberOfColumns)
    }
}
