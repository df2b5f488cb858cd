/*
 * Builds a new ClubsNewsAnalyticsController on each invoke, giving it the tracking service from
 * Tracker.Factory.
 */
package br.com.ralratro.cartolafc.dashboard

import com.selvoro.cartolafc.tracker.Tracker
import clubsnews.ClubsNewsAnalyticsController

internal object ClubsNewsAnalyticsControllerFactory : () -> ClubsNewsAnalyticsController {
    override fun invoke(): ClubsNewsAnalyticsController =
        ClubsNewsAnalyticsController(Tracker.Factory.getTrackService())
}
