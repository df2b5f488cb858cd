/*
 * Adapts team-card states to app actions by implementing TeamCardView: showing a team opens its
 * profile, an error opens the error screen, and hiding opens the hidden-team screen, all through
 * the injected navigator and context. The loading and empty states both end by invoking the
 * constructor callback, and the loading state first records an analytics event.
 */
package com.selvoro.cartolafc.dashboard

import events.TrackingEvent
import android.content.Context
import com.selvoro.cartolafc.dashboard.teamcard.view.TeamCardView
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import app.horizon.SessionManager
import home.viewmodel.AppNavigator
import tracking.TrackerHolder

class DashboardTeamCardActions(
    private val context: Context,
    private val navigator: AppNavigator,
    private val onConfirmedCallback: () -> Unit,
) : TeamCardView {

    override fun showTeam(teamId: Int) {
        navigator.openTeamProfile(teamId, context)
    }

    override fun showLoading() {
        // A new session manager is built from the application context on every showLoading call,
        // and the same category, action and label are sent to both trackers.
        val trackerHolder = TrackerHolder.SettingsPayload()
        val builder = SessionManager.SessionManagerBuilder()
        builder.context = context.applicationContext
        trackerHolder.settings = builder.build()
        val tracker = Tracker.Factory.getTracker()
        val horizonTracker = trackerHolder.settings
        val category = Category.MARKET_STATUS_VIEW_LINEUP
        val action = Action.START
        val label = Label.DASHBOARD_CLICK_TEAM_NOT_CONFIRMED
        tracker.track(TrackingEvent(category.value, action.value, null, label.value))
        horizonTracker.trackEvent(category.value, action.value, null, label.value)
        // The callback runs after both track calls return.
        onConfirmedCallback()
    }

    override fun showEmpty() {
        onConfirmedCallback()
    }

    override fun showError() {
        navigator.openErrorScreen(context)
    }

    override fun hideTeam() {
        navigator.openHiddenTeamScreen(context)
    }
}
