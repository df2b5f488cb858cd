/*
 * Supplies a new TrackerHolder, wrapping the tracker from Tracker.Factory.getTracker(), on each
 * invoke.
 */
package com.selvoro.cartolafc.league.registration.view

import com.selvoro.cartolafc.tracker.Tracker
import app.tracking3.TrackerHolder

internal object AnalyticsControllerProvider : () -> TrackerHolder {
    override fun invoke(): TrackerHolder {
        return TrackerHolder(Tracker.Factory.getTracker())
    }
}
