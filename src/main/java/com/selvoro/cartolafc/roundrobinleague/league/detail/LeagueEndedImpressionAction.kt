/*
 * Records that the league-ended dialog was shown. It sends one event to the dispatcher and logs
 * the same category, action and label strings, and does nothing else, leaving navigation and
 * reloads to the other dialog actions.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail

import app.analytics.Event2
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label

internal class LeagueEndedImpressionAction(
    private val receiver: RoundRobinLeagueActivity
) : Function0<Unit> {

    override fun invoke(): Unit = with(receiver) {
        val tracker = listingTracker()
        val category = Category.LEAGUE_ENDED_DIALOG
        val action = Action.ENDED_DIALOG_SHOWED
        // The close label is reused here; only the action marks this event as a showing.
        val label = Label.ROUND_ROBIN_LEAGUE_ENDED_DIALOG_CLOSE
        val event = Event2.Builder().apply {
            this.category = category.value
            this.action = action.value
            this.label = label.value
        }.build()
        tracker.eventDispatcher.dispatch(event)
        tracker.eventLogger.log(category.value, action.value, null, label.value)
    }
}
