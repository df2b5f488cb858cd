package com.selvoro.cartolafc.dashboard

import com.selvoro.cartolafc.tracker.Tracker
import tracking4.DashboardTracker

/**
 * Creates the analytics controller of the game over resume.
 */
internal object GameOverResumeAnalyticsControllerProvider : () -> DashboardTracker {

    /**
     * Returns a new DashboardTracker around the current app tracker on every call.
     */
    override fun invoke(): DashboardTracker {
        return DashboardTracker(Tracker.Factory.getTracker())
    }
}
