/*
 * Forwards each emitted list of lineup items to the activity's recycler adapter.
 */
package com.selvoro.cartolafc.friends.comparison

import elravex.lineup.cards.LineupAdapter
import elravex.lineup.cards.LineupItem
import androidx.lifecycle.Observer

class ComparisonListObserver(private val activity: FriendComparisonActivity) : Observer<List<LineupItem>> {
    override fun onChanged(rivals: List<LineupItem>) {
        // If the adapter is unset or is not a LineupAdapter, the cast gives null and the update is
        // skipped.
        val adapter = activity.view.recyclerView.adapter as? LineupAdapter
        adapter?.submitList(rivals)
    }
}
