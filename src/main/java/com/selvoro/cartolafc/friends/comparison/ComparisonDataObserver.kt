/*
 * Renders the comparison status panel from each emitted state: round title, both team items and
 * both headers. A null state hides the panel.
 */
package com.selvoro.cartolafc.friends.comparison

import android.view.View
import androidx.lifecycle.Observer
import comparison.ComparisonState

class ComparisonDataObserver(private val activity: FriendComparisonActivity) : Observer<ComparisonState?> {
    override fun onChanged(comparison: ComparisonState?) {
        if (comparison != null) {
            with(activity.view.statusBinding) {
                container.visibility = View.VISIBLE
                title.text = comparison.roundTitle
                FriendComparisonActivity.bindTeamItem(activity, firstTeam, comparison.teamOne)
                FriendComparisonActivity.bindTeamItem(activity, secondTeam, comparison.teamTwo)
                // Each side gets its own status: statusOne goes to firstTeam and statusTwo to
                // secondTeam, matching teamOne and teamTwo above.
                FriendComparisonActivity.bindHeader(activity, firstTeam, comparison.statusOne)
                FriendComparisonActivity.bindHeader(activity, secondTeam, comparison.statusTwo)
            }
        } else {
            // GONE, not INVISIBLE, so the hidden panel takes no layout space.
            activity.view.statusBinding.container.visibility = View.GONE
        }
    }
}
