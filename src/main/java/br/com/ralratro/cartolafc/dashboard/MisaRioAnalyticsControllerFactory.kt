/*
 * Builds a new MisaRioAnalyticsController on each invoke, giving it the tracking service from
 * Tracker.Factory.
 */
package br.com.ralratro.cartolafc.dashboard

import misario.MisaRioAnalyticsController
import com.selvoro.cartolafc.tracker.Tracker

internal object MisaRioAnalyticsControllerFactory : () -> MisaRioAnalyticsController {
    override fun invoke(): MisaRioAnalyticsController =
        MisaRioAnalyticsController(Tracker.Factory.getTrackService())
}
