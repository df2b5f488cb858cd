/*
 * A function object that builds a new GameOverVideosAnalyticsController on each call, wired to the
 * tracking service from Tracker.Factory.
 */
package br.com.ralratro.cartolafc.dashboard

import com.selvoro.cartolafc.tracker.Tracker
import gameovervideos.GameOverVideosAnalyticsController

internal object GameOverVideosAnalyticsControllerFactory :
    () -> GameOverVideosAnalyticsController {
    override fun invoke(): GameOverVideosAnalyticsController =
        GameOverVideosAnalyticsController(Tracker.Factory.getTrackService())
}
