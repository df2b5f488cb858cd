/*
 * Applies tactics view model updates to the fragment's spinner: it refreshes the adapter's items
 * only when they differ, then sets the selection, enabled state, alpha and content description.
 */
package com.selvoro.cartolafc.lineupview.view

import androidx.lifecycle.Observer
import spinner.DropdownAdapter
import spinner.TacticsViewModel

internal class SpinnerDataObserver(private val fragment: LineUpFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val viewModel = value as TacticsViewModel
        // Skips the update when the fragment has no context, such as when it is not attached.
        if (fragment.context == null) {
            return
        }
        fragment.viewBinding?.spinner?.let {
            val adapter = it.adapter as DropdownAdapter
            if (viewModel.tactics != adapter.items) {
                adapter.items.clear()
                adapter.items.addAll(viewModel.tactics)
                adapter.notifyDataSetChanged()
            }
            it.setSelection(viewModel.selectedPosition)

            it.isEnabled = viewModel.enabled
            it.alpha = viewModel.alpha
            it.contentDescription = viewModel.description
        }
    }
}
