package com.selvoro.cartolafc.melvivo.view

import app.tracking.event.ClubPartialsTracker
import com.selvoro.cartolafc.tracker.Tracker

/**
 * Every call builds a new ClubPartialsTracker around Tracker.Factory.getTracker().
 */
object AthleteActivityAnalyticsControllerFactory : () -> ClubPartialsTracker {
    override fun invoke(): ClubPartialsTracker {
        return ClubPartialsTracker(Tracker.Factory.getTracker())
    }
}
