package com.selvoro.cartolafc.dashboard

import com.selvoro.cartolafc.tracker.Tracker
import gameoveranalytics.GameOverNewsAnalyticsController

object GameOverNewsTrackerProvider : () -> GameOverNewsAnalyticsController {

    /**
     * Returns a new controller on every call. Used as a lazy initializer, so each listener gets
     * one.
     */
    override fun invoke(): GameOverNewsAnalyticsController {
        return GameOverNewsAnalyticsController(Tracker.Factory.getTracker())
    }
}
