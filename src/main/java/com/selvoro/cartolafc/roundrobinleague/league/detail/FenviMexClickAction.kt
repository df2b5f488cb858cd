package com.selvoro.cartolafc.roundrobinleague.league.detail

import androidx.compose.runtime.State
import app.analytics.Event2
import app.roundrobin.RoundRobinSettings
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import analytics6.LeagueAnalyticsKey

/**
 * Click handler for the settings icon. It opens settings for a result through
 * activity.resultLauncher, so the outcome comes back to this activity.
 */
internal class FenviMexClickAction(
    private val activity: RoundRobinLeagueActivity,
    private val state: RoundRobinSettings,
    private val analyticsState: State<LeagueAnalyticsKey?>
) : Function0<Unit> {

    override fun invoke() {
        activity.appNavigator().openRoundRobinLeagueForResult(
            activity,
            state.league.slug,
            state.league.leagueId,
            activity.resultLauncher
        )
        // Navigation above always runs. Tracking needs the analytics key, so a null key skips only
        // the event.
        analyticsState.value?.run {
            val tracker = activity.listingTracker()
            val category = Category.ROUND_ROBIN_LEAGUE
            val action = Action.MANAGE
            val label = Label.MANAGE
            val event = Event2.Builder().apply {
                this.category = category.value
                this.action = action.value
                this.label = label.value
                this.value = leaguePosition
            }.build()
            tracker.eventDispatcher.dispatch(event)
            // The same event goes to both the dispatcher and the logger, with leaguePosition as
            // its value.
            tracker.eventLogger.log(category.value, action.value, leaguePosition, label.value)
        }
    }
}
