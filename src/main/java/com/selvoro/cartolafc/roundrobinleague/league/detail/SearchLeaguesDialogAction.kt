/*
 * Handles the search-leagues choice in the league-ended dialog. It tracks the choice, reloads the
 * league, opens league search, and then finishes the activity.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail

import app.analytics.Event2
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label

internal class SearchLeaguesDialogAction(
    private val receiver: RoundRobinLeagueActivity
) : Function0<Unit> {

    /**
     * The return type is not declared here; it is inferred from the last expression of the with
     * block, the finish() call.
     */
    override fun invoke() = with(receiver) {
        val tracker = listingTracker()
        val category = Category.LEAGUE_ENDED_DIALOG
        val action = Action.ENDED_DIALOG_SEARCH_LEAGUES
        val label = Label.ROUND_ROBIN_LEAGUE_ENDED_DIALOG_CLOSE
        val event = Event2.Builder().apply {
            this.category = category.value
            this.action = action.value
            this.label = label.value
        }.build()
        tracker.eventDispatcher.dispatch(event)
        tracker.eventLogger.log(category.value, action.value, null, label.value)
        viewModel().loadLeague(leagueId())
        appNavigator().openSearchLeagues(this)
        // Finishing after the navigation call closes this screen once search has been opened.
        finish()
    }
}
