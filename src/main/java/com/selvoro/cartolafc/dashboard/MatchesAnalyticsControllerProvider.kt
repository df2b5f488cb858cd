package com.selvoro.cartolafc.dashboard

import com.selvoro.cartolafc.tracker.Tracker
import app.tracking.holder.TrackerHolder

/**
 * Creates the analytics controller of the matches section.
 */
internal object MatchesAnalyticsControllerProvider : () -> TrackerHolder {

    override fun invoke(): TrackerHolder {
        return TrackerHolder(Tracker.Factory.getTracker())
    }
}
