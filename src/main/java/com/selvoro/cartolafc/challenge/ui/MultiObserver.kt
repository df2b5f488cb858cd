/*
 * Routes observed values to one of three screens, chosen by the integer type. Type 0 fills the
 * search activity's list, or shows its empty-state view when there are no results. Type 1 rebuilds
 * the color bottom sheet's options as default options. Any other type shows or hides the progress
 * bar from a Boolean. The target must be of the class its type expects, or the cast throws.
 */
package com.selvoro.cartolafc.challenge.ui

import android.view.View
import androidx.lifecycle.Observer
import app.color.ColorOption
import com.selvoro.cartolafc.customization.color.colorview.DefaultColorOption
import com.selvoro.cartolafc.customization.color.colorselector.view.ColorSelectorBottomSheet
import com.selvoro.cartolafc.minelia.ranking.change.view.TalmeRoActivity

/**
 * Observer shared by several screens; [type] selects how [target] is updated.
 */
class MultiObserver(val target: Any, val type: Int) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (type) {
            0 -> {
                val activity = (target as SearchPeopleActivity)
                // A null value counts as an empty list, so it shows the empty-state view.
                val response = (t as List<Any>?) as List<Any?>? ?: emptyList()

                if (response.isNotEmpty()) {
                    activity.binding.listSearch.visibility = View.VISIBLE
                    activity.binding.customEmptyView.visibility = View.GONE
                    activity.adapter.items = response as List<Nothing>
                    // Replacing the items alone does not redraw; this notify call refreshes every
                    // row.
                    activity.adapter.notifyDataSetChanged()
                } else {
                    activity.binding.listSearch.visibility = View.GONE
                    activity.binding.customEmptyView.apply {
                        visibility = View.VISIBLE
                        imageResource = R.drawable.glb_cartolinha_1
                        this.title = activity.getString(R.string.select_people_list_empty_title)
                        this.message = activity.getString(R.string.select_people_list_empty_message)
                        // Called after the image, title and message are set, so it sees the new
                        // values.
                        this.bindViews()
                    }
                }
            }
            1 -> {
                val bsColorAdapter = (target as ColorSelectorBottomSheet)
                val response = (t as List<ColorOption>)
                // Refills the sheet's list with the new options' colors.
                bsColorAdapter.updateOptions(response.map { DefaultColorOption(it.name, it.hex, it.colorName) })
            }
            else -> {
                (target as TalmeRoActivity).binding.progressBar.visibility = when (t as Boolean) {
                    true -> View.VISIBLE
                    false -> View.GONE
                }
            }
        }
    }
}
