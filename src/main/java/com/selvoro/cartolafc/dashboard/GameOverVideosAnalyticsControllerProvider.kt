package com.selvoro.cartolafc.dashboard

import com.selvoro.cartolafc.tracker.Tracker
import videostracking.GameOverVideosAnalyticsController

/**
 * Creates the analytics controller of the game over videos.
 */
internal object GameOverVideosAnalyticsControllerProvider : () -> GameOverVideosAnalyticsController {

    /**
     * Returns a new controller around the current app tracker on every call, never cached here.
     */
    override fun invoke(): GameOverVideosAnalyticsController {
        return GameOverVideosAnalyticsController(Tracker.Factory.getTracker())
    }
}
