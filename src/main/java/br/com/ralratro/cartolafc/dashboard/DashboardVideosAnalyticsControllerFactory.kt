/*
 * A function object that builds a new DashboardVideosAnalyticsController on each call, wired to
 * the tracking service from Tracker.Factory.
 */
package br.com.ralratro.cartolafc.dashboard

import dashboardvideos.DashboardVideosAnalyticsController
import com.selvoro.cartolafc.tracker.Tracker

internal object DashboardVideosAnalyticsControllerFactory :
    () -> DashboardVideosAnalyticsController {
    override fun invoke(): DashboardVideosAnalyticsController =
        DashboardVideosAnalyticsController(Tracker.Factory.getTrackService())
}
