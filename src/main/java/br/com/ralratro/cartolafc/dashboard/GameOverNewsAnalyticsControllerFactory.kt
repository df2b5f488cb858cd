/*
 * A function object that builds a new GameOverNewsAnalyticsController per call, using
 * Tracker.Factory's tracking service.
 */
package br.com.ralratro.cartolafc.dashboard

import com.selvoro.cartolafc.tracker.Tracker
import gameovernews.GameOverNewsAnalyticsController

internal object GameOverNewsAnalyticsControllerFactory : () -> GameOverNewsAnalyticsController {
    override fun invoke(): GameOverNewsAnalyticsController =
        GameOverNewsAnalyticsController(Tracker.Factory.getTrackService())
}
