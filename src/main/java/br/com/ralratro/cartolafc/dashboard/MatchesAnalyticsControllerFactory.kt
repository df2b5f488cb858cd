/*
 * Builds a new MatchesAnalyticsController on each invoke, giving it the tracking service from
 * Tracker.Factory.
 */
package br.com.ralratro.cartolafc.dashboard

import matches.MatchesAnalyticsController
import com.selvoro.cartolafc.tracker.Tracker

internal object MatchesAnalyticsControllerFactory : () -> MatchesAnalyticsController {
    override fun invoke(): MatchesAnalyticsController =
        MatchesAnalyticsController(Tracker.Factory.getTrackService())
}
