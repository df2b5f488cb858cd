/*
 * Click callback for the missions entry: it opens the missions screen, maps the current
 * MissionState to a label, and sends the same category, action and label to two trackers. Those
 * trackers are the shared app tracker and a SessionManager built for this click.
 */
package com.selvoro.cartolafc.dashboard

import app.analytics.Event2
import android.content.Context
import com.selvoro.cartolafc.dashboard.gamification.view.MissionState
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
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
        navigator.openMissions(context)
        run {
            // A new SessionManager is built on each click from the application context rather than
            // the given context.
            val horizonTracker = SessionManager.SessionManagerBuilder().apply {
                this.context = this@GamificationClickListener.context.applicationContext
            }.build()
            val tracker = Tracker.Factory.getTracker()
            // One label for each of the four mission states.
            val label = when (missionState) {
                is MissionState.PreParticipation -> Label.GAMIFICATION_NOT_STARTED
                is MissionState.Running -> Label.GAMIFICATION_RUNNING
                is MissionState.FinishedRedeemed -> Label.GAMIFICATION_REDEEMED
                else -> Label.GAMIFICATION_FINISHED
            }
            // Tracked both in the app tracker and in the horizon tracker
            tracker.trackAction(
                Event2.Builder().apply {
                    category = Category.GAMIFICATION.value
                    action = Action.ACCESS_MISSIONS.value
                    // The builder is qualified with this because the local label would otherwise
                    // take precedence over the builder's property inside apply.
                    this.label = label.value
                }.build()
            )

            // The horizon event takes category, action, value and label in that order. No numeric
            // value goes with it, so the third argument is null.
            horizonTracker.trackEvent(
                Category.GAMIFICATION.value,
                Action.ACCESS_MISSIONS.value,
                null,
                label.value
            )
        }
    }
}
