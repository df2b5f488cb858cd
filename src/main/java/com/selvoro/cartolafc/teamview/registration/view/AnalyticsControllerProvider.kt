/*
 * Builds a new AnalyticsController on each call, handing it the tracker that
 * Tracker.Factory.getTracker() returns.
 */
package com.selvoro.cartolafc.teamview.registration.view

import analytics.AnalyticsController
import com.selvoro.cartolafc.tracker.Tracker

class AnalyticsControllerProvider : Function0<AnalyticsController> {
    override fun invoke(): AnalyticsController {
        return AnalyticsController(Tracker.Factory.getTracker())
    }
}
