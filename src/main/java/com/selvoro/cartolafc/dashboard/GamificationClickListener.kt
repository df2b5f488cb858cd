package com.selvoro.cartolafc.dashboard

import app.analytics.Event
import android.content.Context
import com.selvoro.cartolafc.dashboard.gamification.view.MissionState
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import gamificationtracking.GamificationTracker
import app.horizon.SessionManager
import home.viewmodel.AppNavigator

/**
 * Opens the missions and tracks the access with the current mission state.
 */
internal class GamificationClickListener(
    private val navigator: AppNavigator,
    private val context: Context
) : (MissionState) -> Unit {

    override fun invoke(missionState: MissionState) {
        // Navigation runs first; both tracking events follow in the same call.
        navigator.openContextSettings(context)
        GamificationTracker().apply {
            // The session manager is built from the application context, not the given one, so it
            // is not tied to the caller's lifetime.
            horizonTracker = SessionManager.Builder().apply {
                this.context = this@GamificationClickListener.context.applicationContext
            }.build()
            val tracker = Tracker.Factory.getTracker()
            // Exhaustive over the four mission states; a new state stops this from compiling until
            // it gets a label.
            val label = when (missionState) {
                MissionState.PreParticipation -> Label.GAMIFICATION_NOT_STARTED
                MissionState.Running -> Label.GAMIFICATION_RUNNING
                MissionState.FinishedRedeemed -> Label.GAMIFICATION_REDEEMED
                MissionState.FinishedNotRedeemed -> Label.GAMIFICATION_FINISHED
            }
            // Tracked both in the app tracker and in the horizon tracker
            tracker.trackAction(
                Event.Builder().apply {
                    category = Category.GAMIFICATION.value
                    action = Action.ACCESS_MISSIONS.value
                    this.label = label.value
                }.build()
            )

            // Same category, action and label as the app event; the value slot is null.
            horizonTracker.trackEvent(
                Category.GAMIFICATION.value,
                Action.ACCESS_MISSIONS.value,
                null,
                label.value
            )
        }
    }
}
