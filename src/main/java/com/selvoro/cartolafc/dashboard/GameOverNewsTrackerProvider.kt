/*
 * Used as a lazy initializer: each invoke wraps the tracker from Tracker.Factory in a new
 * TrackerHolder.
 */
package com.selvoro.cartolafc.dashboard

import com.selvoro.cartolafc.tracker.Tracker
import app.tracking.holder.TrackerHolder

object GameOverNewsTrackerProvider : () -> TrackerHolder {

    override fun invoke(): TrackerHolder {
        return TrackerHolder(Tracker.Factory.getTracker())
    }
}
