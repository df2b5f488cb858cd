/*
 * Collapse tracking callback for the round overview. Each call records exactly one LEAGUE /
 * CLASSIC_LEAGUE_OVERVIEW event through the round overview analytics controller, and only the
 * label depends on the flag.
 */
package com.selvoro.cartolafc.league.detail.classic

import app.analytics.Event
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label

internal class LordeTiaActivityOnCreate213(
    private val activity: LordeTiaActivity
) : (Boolean) -> Unit {
    override fun invoke(isVisible: Boolean) {
        // True selects the CLASSIC_LEAGUE_OVERVIEW_COLLAPSE label and false selects
        // CLASSIC_LEAGUE_OVERVIEW_EXPAND; for example, invoke(false) tracks the expand label.
        if (isVisible) {
            val analyticsController = activity.roundOverviewAnalyticsController.value
            val builder = Event.Builder()
            builder.category = Category.LEAGUE.value
            builder.action = Action.CLASSIC_LEAGUE_OVERVIEW.value
            builder.label = Label.CLASSIC_LEAGUE_OVERVIEW_COLLAPSE.value
            val event = builder.build()
            analyticsController.tracker.track(event)
        } else {
            val analyticsController = activity.roundOverviewAnalyticsController.value
            val builder = Event.Builder()
            builder.category = Category.LEAGUE.value
            builder.action = Action.CLASSIC_LEAGUE_OVERVIEW.value
            builder.label = Label.CLASSIC_LEAGUE_OVERVIEW_EXPAND.value
            val event = builder.build()
            analyticsController.tracker.track(event)
        }
    }
}
