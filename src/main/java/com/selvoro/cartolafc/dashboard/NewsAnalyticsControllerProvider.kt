/*
 * Builds a TrackerConfig that pairs the shared app tracker with a new SessionManager made from the
 * application context. The SessionManager is stored on a TrackerConfig builder and read back from
 * it, and every call builds a fresh pair.
 */
package com.selvoro.cartolafc.dashboard

import android.content.Context
import com.selvoro.cartolafc.tracker.Tracker
import app.horizon.SessionManager
import tracking.TrackerConfig

/**
 * Creates the analytics controller of the news section.
 */
internal class NewsAnalyticsControllerProvider(
    private val context: Context
) : () -> TrackerConfig {

    override fun invoke(): TrackerConfig {
        val builder = TrackerConfig.Builder()
        builder.horizonTracker = SessionManager.Builder().apply {
            this.context = this@NewsAnalyticsControllerProvider.context.applicationContext
        }.build()
        return TrackerConfig(Tracker.Factory.getTracker(), builder.horizonTracker)
    }
}
