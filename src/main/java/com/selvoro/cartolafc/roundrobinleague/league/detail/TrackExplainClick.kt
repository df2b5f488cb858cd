/*
 * Handles a click on the explanation entry. It always asks the presenter for learn-more first.
 * Then, only when the league view model has an analytics value, it builds one TrackingEvent and
 * reports the same category, action, label and league id to both eventTracker and
 * analyticsTracker.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail

import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import events.TrackingEvent

class TrackExplainClick(private val activity: RoundRobinLeagueActivity) : Function0<Unit> {
    override fun invoke() {
        activity.presenter.onRequestLearnMore(activity)
        // When analytics.value is null, the presenter call above has still happened but nothing is
        // tracked.
        activity.leagueViewModel.analytics.value?.let { analytics ->
            val tracker = activity.tracker
            val builder = TrackingEvent.Builder()
            val category = Category.ROUND_ROBIN_LEAGUE_EXPLAIN
            builder.category = category.value
            val action = Action.TO_OBTAIN
            builder.action = action.value
            val label = Label.ROUND_ROBIN_LEAGUE_TABLE
            builder.label = label.value
            val leagueId = analytics.leagueId
            builder.value = leagueId
            val event = builder.build()
            tracker.eventTracker.track(event)
            // This call takes the league id third and the label fourth, an order that differs from
            // the builder fields above.
            tracker.analyticsTracker.track(
                category.value,
                action.value,
                leagueId,
                label.value
            )
        }
    }
}
