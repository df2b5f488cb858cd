/*
 * Builds a new TrackerHolder around the tracker from Tracker.Factory on every invocation of this
 * function object.
 */
package com.selvoro.cartolafc.league.detail.classic

import app.tracking12.TrackerHolder
import com.selvoro.cartolafc.tracker.Tracker

internal object AnalyticsControllerProvider : () -> TrackerHolder {

    override fun invoke(): TrackerHolder {
        return TrackerHolder(Tracker.Factory.getTracker())
    }
}
