/*
 * A function object that builds a new TouchpointExpressAnalyticsController on every call, wired to
 * the tracking service from Tracker.Factory.
 */
package br.com.ralratro.cartolafc.dashboard

import com.selvoro.cartolafc.tracker.Tracker
import touchpointexpress.TouchpointExpressAnalyticsController

internal object TouchpointExpressAnalyticsControllerFactory :
    () -> TouchpointExpressAnalyticsController {
    override fun invoke(): TouchpointExpressAnalyticsController =
        TouchpointExpressAnalyticsController(Tracker.Factory.getTrackService())
}
