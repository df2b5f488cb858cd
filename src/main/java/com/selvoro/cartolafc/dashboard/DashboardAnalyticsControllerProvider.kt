/*
 * Supplies a TrackerWrapper around the shared app tracker, building a new wrapper on every call.
 */
package com.selvoro.cartolafc.dashboard

import com.selvoro.cartolafc.tracker.Tracker
import app.analytics9.TrackerWrapper

/**
 * Creates the dashboard analytics controller.
 */
internal object DashboardAnalyticsControllerProvider : () -> TrackerWrapper {

    override fun invoke(): TrackerWrapper {
        return TrackerWrapper(Tracker.Factory.getTracker())
    }
}
