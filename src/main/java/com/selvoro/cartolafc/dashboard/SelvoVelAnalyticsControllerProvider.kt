/*
 * Builds a TrackerConfig that pairs the shared app tracker with a new SessionManager made from the
 * application context. The SessionManager is staged through a ConfigPayload's settings field, and
 * every call builds a fresh pair.
 */
package com.selvoro.cartolafc.dashboard

import android.content.Context
import com.selvoro.cartolafc.tracker.Tracker
import app.horizon.SessionManager
import tracking.TrackerConfig

/**
 * Creates the analytics controller of the master cat tips.
 */
internal class SelvoVelAnalyticsControllerProvider(
    private val context: Context
) : () -> TrackerConfig {

    override fun invoke(): TrackerConfig {
        val builder = TrackerConfig.ConfigPayload()
        builder.settings = SessionManager.SessionManagerBuilder().apply {
            this.context = this@SelvoVelAnalyticsControllerProvider.context.applicationContext
        }.build()
        return TrackerConfig(Tracker.Factory.getTracker(), builder.settings)
    }
}
