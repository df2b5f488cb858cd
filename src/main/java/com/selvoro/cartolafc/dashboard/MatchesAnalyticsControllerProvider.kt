package com.selvoro.cartolafc.dashboard

import com.selvoro.cartolafc.tracker.Tracker
import matchestracking.MatchesAnalyticsController

/**
 * Creates the analytics controller of the matches section.
 */
internal object MatchesAnalyticsControllerProvider : () -> MatchesAnalyticsController {

    override fun invoke(): MatchesAnalyticsController {
        return MatchesAnalyticsController(Tracker.Factory.getTracker())
    }
}
