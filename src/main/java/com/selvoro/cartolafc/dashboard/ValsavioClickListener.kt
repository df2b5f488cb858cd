/*
 * Click callback for the valsavio entry: it sends one access event to the app tracker and to a
 * SessionManager built for this click, then opens the splash screen through the navigator.
 */
package com.selvoro.cartolafc.dashboard

import app.analytics.Event2
import android.content.Context
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import app.horizon.SessionManager
import home.viewmodel.AppNavigator

/**
 * Tracks the access to the valsavio field and opens it.
 */
internal class ValsavioClickListener(
    private val context: Context,
    private val navigator: AppNavigator
) : () -> Unit {

    override fun invoke() {
        run {
            // The SessionManager is created for each click from the application context and is not
            // kept after this block.
            val horizonTracker = SessionManager.SessionManagerBuilder().apply {
                this.context = this@ValsavioClickListener.context.applicationContext
            }.build()
            Tracker.Factory.getTracker()
                .trackAction(
                    Event2.Builder().apply {
                        category = Category.DASHBOARD_TORNEZO_FIELD.value
                        action = Action.ACCESS.value
                        label = Label.GAME_OVER_FIELD_TORNEZO.value
                    }.build()
                )

            // This uses the same category and label as the app event, with a null value argument.
            horizonTracker.trackEvent(
                    Category.DASHBOARD_TORNEZO_FIELD.value,
                    Action.ACCESS.value,
                    null,
                    Label.GAME_OVER_FIELD_TORNEZO.value
                )
        }

        // Navigation runs only after both tracking calls return.
        navigator.openDralelioSplash(context)
    }
}
