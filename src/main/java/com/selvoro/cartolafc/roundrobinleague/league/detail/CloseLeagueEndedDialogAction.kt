/*
 * Handles closing the league-ended dialog by recording a close event and then reloading the league
 * through the activity's view model. The same category, action and label values go to the
 * dispatcher as a built Event2 and to the logger as plain strings, with null for the value.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail

import app.analytics.Event2
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label

internal class CloseLeagueEndedDialogAction(
    private val receiver: RoundRobinLeagueActivity
) : Function0<Unit> {

    override fun invoke(): Unit = with(receiver) {
        val tracker = listingTracker()
        val category = Category.LEAGUE_ENDED_DIALOG
        val action = Action.CLOSE
        val label = Label.ROUND_ROBIN_LEAGUE_ENDED_DIALOG_CLOSE
        val event = Event2.Builder().apply {
            this.category = category.value
            this.action = action.value
            this.label = label.value
        }.build()
        tracker.eventDispatcher.dispatch(event)
        tracker.eventLogger.log(category.value, action.value, null, label.value)
        // Tracking runs first, so both events are sent before the reload starts.
        viewModel().loadLeague(leagueId())
    }
}
