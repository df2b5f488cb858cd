/*
 * Pushes each new item list into the recycler's MixedItemAdapter, first choosing which
 * minimum-to-value click listener the adapter uses.
 */
package com.selvoro.cartolafc.scoredathleteview

import app.advertisement.diff.MixedItemAdapter
import app.viewmodel2.MinimumToValueItemViewModel
import androidx.lifecycle.Observer

class ScoredAthletesListObserver(private val activity: ScoredAthletesActivity) : Observer<List<Any>> {

    override fun onChanged(it: List<Any>) = with(activity) {
        val adapter = binding.recyclerView.adapter as MixedItemAdapter
        // Only the first MinimumToValueItemViewModel counts. If none is present, the adapter keeps
        // whatever listener it already had, for example one set by an earlier list.
        val minimumToValueItemViewModel = it.firstOrNull { list -> list is MinimumToValueItemViewModel } as MinimumToValueItemViewModel?
        minimumToValueItemViewModel?.let {
            adapter.clickListener = if (minimumToValueItemViewModel.showFreeModal)
                freeMinimumToValueClickListener else proMinimumToValueClickListener
        }
        adapter.submitList(it)
    }
}
