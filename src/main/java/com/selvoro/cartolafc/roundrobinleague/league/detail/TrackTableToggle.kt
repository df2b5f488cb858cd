/*
 * Reports a table expand or collapse to both eventTracker and analyticsTracker, with the action
 * and label chosen from the expanded flag. Nothing is sent while the league view model's analytics
 * value is null, and this class makes no presenter call.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail

import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import events.TrackingEvent

class TrackTableToggle(private val activity: RoundRobinLeagueActivity) : Function1<Boolean, Unit> {
    override fun invoke(expanded: Boolean) {
        activity.leagueViewModel.analytics.value?.let { analytics ->
            val tracker = activity.tracker
            val builder = TrackingEvent.Builder()
            val category = Category.ROUND_ROBIN_LEAGUE_TABLE
            builder.category = category.value
            // expanded true gives REDUCE with REDUCE_TABLE, and false gives EXPAND with
            // EXPAND_TABLE.
            builder.action = (if (expanded) Action.REDUCE else Action.EXPAND).value
            builder.label = (if (expanded) Label.REDUCE_TABLE else Label.EXPAND_TABLE).value
            val leagueId = analytics.leagueId
            builder.value = leagueId
            val event = builder.build()
            tracker.eventTracker.track(event)
            // The same conditionals are evaluated again here, so both trackers receive matching
            // action and label values for one call. As in TrackExplainClick, the league id is
            // passed before the label.
            tracker.analyticsTracker.track(
                category.value,
                (if (expanded) Action.REDUCE else Action.EXPAND).value,
                leagueId,
                (if (expanded) Label.REDUCE_TABLE else Label.EXPAND_TABLE).value
            )
        }
    }
}
