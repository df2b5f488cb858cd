package com.selvoro.cartolafc.friends.comparison

import elravex.lineup.cards.LineupAdapter
import androidx.lifecycle.Observer

class ComparisonListObserver(private val activity: FriendComparisonActivity) : Observer<List<Any>?> {
    override fun onChanged(rivals: List<Any>?) {
        // If the adapter is missing or not a LineupAdapter, the list is dropped.
        val adapter = activity.view.recyclerView.adapter as? LineupAdapter
        adapter?.submitList(rivals)
    }
}
