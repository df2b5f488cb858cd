package com.selvoro.cartolafc.dashboard

import com.selvoro.cartolafc.tracker.Tracker
import mostpickedanalytics.MisaRioAnalyticsController

object MisaRioTrackerProvider : () -> MisaRioAnalyticsController {

    /**
     * Returns a new controller on every call. Used as a lazy initializer, so each listener gets
     * one.
     */
    override fun invoke(): MisaRioAnalyticsController {
        return MisaRioAnalyticsController(Tracker.Factory.getTracker())
    }

}
