/*
 * Each call builds a new PointsToValueTracker around the tracker supplied by Tracker.Factory.
 */
package com.selvoro.cartolafc.market.starter.view

import com.selvoro.cartolafc.tracker.Tracker
import app.analytics.events.PointsToValueTracker

internal object AnalyticsControllerProvider : () -> PointsToValueTracker {

    override fun invoke(): PointsToValueTracker {
        return PointsToValueTracker(
            Tracker.Factory.getTracker()
        )
    }
}
