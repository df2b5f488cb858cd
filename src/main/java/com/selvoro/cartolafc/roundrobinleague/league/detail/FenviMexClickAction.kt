/*
 * Handles the toolbar's settings button. It opens the round-robin league screen for a result,
 * using the slug and id from the settings state and the activity's launcher, and then tracks a
 * manage event. Tracking happens only when the analytics key is present; with a null key the
 * screen still opens but nothing is recorded.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail

import androidx.compose.runtime.State
import app.analytics.Event2
import app.roundrobin.RoundRobinSettingsViewModel
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import analytics6.LeagueAnalyticsKey

internal class FenviMexClickAction(
    private val activity: RoundRobinLeagueActivity,
    private val state: RoundRobinSettingsViewModel,
    private val analyticsState: State<LeagueAnalyticsKey?>
) : Function0<Unit> {

    override fun invoke() {
        // Navigation comes before the key check, so a missing key never blocks it.
        activity.navigator.openRoundRobinLeagueForResult(
            activity,
            state.league.slug,
            state.league.id,
            activity.resultLauncher
        )
        // run makes the key the receiver, so leagueId below is read from the key and not from
        // state.league.
        analyticsState.value?.run {
            val tracker = activity.analyticsController
            val category = Category.ROUND_ROBIN_LEAGUE
            val action = Action.MANAGE
            val label = Label.MANAGE
            val event = Event2.Builder().apply {
                this.category = category.value
                this.action = action.value
                this.label = label.value
                // The event value is the key's leagueId, not state.league.id.
                this.value = leagueId
            }.build()
            tracker.tracker.trackAction(event)
            // The same event goes to both the tracker and the session analytics, with the league
            // position as its value (the key's leagueId holds the position LeagueEventsNotifier posts).
            tracker.analyticsSink.trackEvent(category.value, action.value, leagueId, label.value)
        }
    }
}
