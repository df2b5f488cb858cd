/*
 * Builds a new GameOverExpressContestAnalyticsController on every invoke and passes it the
 * tracking service that Tracker.Factory returns at that moment.
 */
package br.com.ralratro.cartolafc.dashboard

import com.selvoro.cartolafc.tracker.Tracker
import expresscontest.GameOverExpressContestAnalyticsController

internal object GameOverExpressContestAnalyticsControllerFactory :
    () -> GameOverExpressContestAnalyticsController {
    override fun invoke(): GameOverExpressContestAnalyticsController =
        GameOverExpressContestAnalyticsController(Tracker.Factory.getTrackService())
}
