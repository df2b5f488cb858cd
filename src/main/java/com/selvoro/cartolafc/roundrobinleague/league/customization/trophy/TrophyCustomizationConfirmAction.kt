/*
 * Confirms a trophy customization. It submits the chosen color and pattern to the create or edit
 * controller, depending on the activity's customization type, and then records an analytics event.
 * Each event is built once through AnalyticsEvent.Builder and sent to the event tracker, and the
 * same category, action, value and label go to the analytics tracker. Any other type does nothing.
 */
package com.selvoro.cartolafc.roundrobinleague.league.customization.trophy

import analytics.AnalyticsEvent
import androidx.compose.runtime.MutableState
import com.selvoro.cartolafc.roundrobinleague.league.customization.trophy.navigator.TrophyCustomizationType
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label

internal class TrophyCustomizationConfirmAction(private val activity: TrophyCustomizationActivity,private val selectedPatternState: MutableState<Int?>,private val selectedColorState: MutableState<Int?>):()->Unit {
    override fun invoke() {
        when (activity.getCustomizationType()) {
            TrophyCustomizationType.CREATION -> {
                // The color index passes through unchanged and defaults to 1. The pattern index is
                // shifted up by one, so index 0 sends 1, index 2 sends 3, and no selection also
                // sends 1.
                activity.createController.value.create(
                    (selectedColorState.value ?: 1),
                    (selectedPatternState.value?.inc() ?: 1)
                )
                val tracker = activity.analyticsController.value
                val builder = AnalyticsEvent.Builder()
                val category = Category.ROUND_ROBIN_LEAGUE
                builder.category = category.value
                val action = Action.CREATE
                builder.action = action.value
                val label = Label.CONCLUDE_LEAGUE_CREATION
                builder.label = label.value
                // Creation events carry a fixed value of 2 rather than a league id.
                builder.value = 2
                tracker.eventTracker.track(builder.build())
                tracker.analyticsTracker.trackEvent(category.value, action.value, 2, label.value)
            }
            TrophyCustomizationType.EDITION -> {
                // Uses the same color and pattern mapping as creation.
                activity.editController.value.edit(
                    (selectedColorState.value ?: 1),
                    (selectedPatternState.value?.inc() ?: 1)
                )
                // -1 marks a missing league id
                activity.intent.getIntExtra("ID_EXTRA_KEY", -1)
                    .takeIf { it != -1 }
                    ?.let { leagueId ->
                        val tracker = activity.analyticsController.value
                        val builder = AnalyticsEvent.Builder()
                        val category = Category.ROUND_ROBIN_LEAGUE
                        builder.category = category.value
                        val action = Action.EDIT
                        builder.action = action.value
                        val label = Label.CONCLUDE_LEAGUE_EDITION
                        builder.label = label.value
                        // Edit events carry the league id as their value. When the intent has no
                        // id, no event is tracked, although the edit call above has still run.
                        builder.value = leagueId
                        tracker.eventTracker.track(builder.build())
                        tracker.analyticsTracker.trackEvent(category.value, action.value, leagueId, label.value)
                    }
            }
            else -> Unit
        }
    }
}
