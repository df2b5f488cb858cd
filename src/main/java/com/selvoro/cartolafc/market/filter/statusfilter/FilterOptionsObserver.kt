/*
 * Rebuilds the status filter chips whenever the observed list of status options changes. A null
 * list hides the whole group. A non-null list shows the group and fills the button bar with one
 * inflated chip per item, carrying its icon, label, checked state and accessibility text. The
 * chip's tag holds the item's statusId, which ApplyFilterClickListener reads back when applying.
 */
package com.selvoro.cartolafc.market.filter.statusfilter

import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import status.selection.StatusSelectionViewModel

class FilterOptionsObserver (
    private val activity: StatusFilterActivity
) : Observer<List<StatusSelectionViewModel>?> {

    override fun onChanged(state: List<StatusSelectionViewModel>?) {
        if (state != null) {
            with(activity) {
                binding.groupView.visibility = View.VISIBLE
                binding.buttonBar.run {
                    // Clearing first stops a repeated emission from stacking duplicate chips.
                    removeAllViews()
                    for (item in state) {
                        LayoutInflater.from(activity).inflate(
                            R.layout.item_filter_chip,
                            this,
                            false,
                        ).apply {
                            findViewById<ImageView>(R.id.icon).setImageResource(item.iconResId)
                            findViewById<TextView>(R.id.title_text_view).text = item.label
                            findViewById<CheckBox>(R.id.chip).isChecked = item.isChecked
                            // Tapping anywhere on the row flips its checkbox, not only the box
                            // itself.
                            setOnClickListener { findViewById<CheckBox>(R.id.chip).toggle() }
                            tag = item.statusId
                            contentDescription = item.accessibilityLabel
                        }.let(::addView)
                    }
                }
            }
        } else {
            // An empty but non-null list still shows the group, just with no chips.
            activity.binding.groupView.visibility = View.GONE
        }
    }
}
