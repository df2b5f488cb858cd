/*
 * A function object that builds a new BrasaVikTouchpointAnalyticsController on every call, wired
 * to the tracking service from Tracker.Factory.
 */
package br.com.ralratro.cartolafc.dashboard

import com.selvoro.cartolafc.tracker.Tracker
import brasavik.BrasaVikTouchpointAnalyticsController

internal object BrasaVikTouchpointAnalyticsControllerFactory :
    () -> BrasaVikTouchpointAnalyticsController {
    override fun invoke(): BrasaVikTouchpointAnalyticsController =
        BrasaVikTouchpointAnalyticsController(Tracker.Factory.getTrackService())
}
