/*
 * Handles a tap on the round-robin explanation. When analytics data is present, it records one
 * event through both the tracker and the analytics sink, using the league id as the value. The
 * explanation screen then opens in either case.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail

import androidx.compose.runtime.State

import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label

import analytics6.LeagueAnalyticsKey
import events.TrackingEvent

internal class RoundRobinLeagueExplanationClick(
    private val analyticsState: State<LeagueAnalyticsKey?>,
    private val activity: RoundRobinLeagueActivity,
) {
    operator fun invoke() {
        // A null analytics key skips tracking only; navigation below still happens.
        analyticsState.value?.let {
            with(activity.leagueTracker) {
                val builder = TrackingEvent.Builder()
                val category = Category.ROUND_ROBIN_LEAGUE_EXPLANATION
                builder.category = category.value
                val action = Action.TO_OBTAIN
                builder.action = action.value
                val label = Label.ROUND_ROBIN_LEAGUE_KNOW_MORE
                builder.label = label.value
                val leagueId = it.leagueId
                builder.value = leagueId
                tracker.trackEvent(builder.build())
                // The sink takes leagueId third, before the label, which is not the order the
                // builder fields are set in.
                analyticsSink.logEvent(
                    category.value,
                    action.value,
                    leagueId,
                    label.value,
                )
            }
        }
        // Runs after any tracking, and also runs when analyticsState is null.
        activity.router.openExplanation(activity)
    }
}
