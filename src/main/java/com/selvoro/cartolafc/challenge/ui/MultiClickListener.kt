package com.selvoro.cartolafc.challenge.ui

import android.view.View
import com.selvoro.cartolafc.customization.color.colorselector.view.ColorSelectorBottomSheet
import app.ui.dialogs.ConfirmationDialog

/**
 * Click listener shared by several screens; [type] selects how [target] is handled.
 */
class MultiClickListener(val target: View.OnCreateContextMenuListener, val type: Int) : View.OnClickListener {
    /**
     * Any type other than 0 or 1 treats target as a ConfirmationDialog, and a target of another
     * class fails the cast.
     */
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // Type 0 requires the fragment's host activity to implement PairSelectionCallback.
                val fragment = (target as PickPeopleFragment)
                (fragment.activity as PairSelectionCallback).onConfirm()
            }
            1 -> {
                val bs = (target as ColorSelectorBottomSheet)
                val options = bs.options
                val index = options.indexOfFirst { it.name == bs.selectedOptionName }
                // Step back to the previous color, wrapping around; start at the first one when none matches
                val next = when (index) {
                    -1 -> 0
                    // With four items and the selection at index 0, this picks index 3. An empty
                    // list still gives 0, which is out of range below.
                    0 -> options.size-1
                    else -> index-1
                }
                val item = options[next]
                bs.setSelectedOption(item.name)
                bs.listener?.invoke(item)
                bs.customizationTracker?.trackDefaultColorSelection()
                bs.binding?.title?.apply {
                    announceForAccessibility(contentDescription)
                }
            }
            else -> {
                val dialog = (target as ConfirmationDialog)
                dialog.dismiss()
            }
        }
    }

}
