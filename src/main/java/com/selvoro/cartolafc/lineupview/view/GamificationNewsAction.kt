/*
 * Handles a tap on the gamification news card. It records one event, with the same category,
 * action and label, through both the shared Tracker and a SessionManager built for this call. It
 * then opens missions.
 */
package com.selvoro.cartolafc.lineupview.view

import app.analytics.Event2
import android.content.Context
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import holder.ModelHolder
import app.horizon.SessionManager

internal class GamificationNewsAction(private val fragment : LineUpFragment): () -> Unit{
    override fun invoke() {

        val context: Context? = fragment.context
        // When the fragment has no context, for example after it detaches, the tap does nothing,
        // and no tracking happens either.
        if (context != null) {

            val modelHolder = ModelHolder()
            val sessionManagerBuilder = SessionManager.Builder()
            // The application context is passed, so the session manager does not get the
            // fragment's own context.
            sessionManagerBuilder.context = context.applicationContext
            modelHolder.horizonTracker = sessionManagerBuilder.build()
            val tracker = Tracker.Factory.getInstance()
            val sessionManager = modelHolder.horizonTracker

            val eventBuilder = Event2.Builder()
            val category = Category.GAMIFICATION
            eventBuilder.category = category.value
            val action = Action.ACCESS_MISSIONS
            eventBuilder.action = action.value
            val label = Label.GAMIFICATION_LINE_UP_NEWS_CARD
            eventBuilder.label = label.value
            tracker.trackAction(eventBuilder.build())

            // The third argument is null; only the category, action and label reach this tracker.
            sessionManager.trackEvent(
                category.value,
                action.value,
                null, label.value
            )

            // Navigation happens only after both events have been sent.
            fragment.lineUpActions.openMissions(context)
        }
    }
}
