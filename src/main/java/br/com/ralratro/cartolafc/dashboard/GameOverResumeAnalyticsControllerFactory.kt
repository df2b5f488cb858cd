/*
 * A function object that builds a new GameOverResumeAnalyticsController on each call, wired to the
 * tracking service from Tracker.Factory.
 */
package br.com.ralratro.cartolafc.dashboard

import com.selvoro.cartolafc.tracker.Tracker
import gameoverresume.GameOverResumeAnalyticsController

internal object GameOverResumeAnalyticsControllerFactory : () -> GameOverResumeAnalyticsController {
    override fun invoke(): GameOverResumeAnalyticsController =
        GameOverResumeAnalyticsController(Tracker.Factory.getTrackService())
}
