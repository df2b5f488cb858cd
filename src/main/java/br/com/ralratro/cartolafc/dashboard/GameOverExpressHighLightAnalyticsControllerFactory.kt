/*
 * Builds a new GameOverExpressHighLightAnalyticsController on every invoke and passes it the
 * tracking service that Tracker.Factory returns at that moment.
 */
package br.com.ralratro.cartolafc.dashboard

import com.selvoro.cartolafc.tracker.Tracker
import expresshighlight.GameOverExpressHighLightAnalyticsController

internal object GameOverExpressHighLightAnalyticsControllerFactory :
    () -> GameOverExpressHighLightAnalyticsController {
    override fun invoke(): GameOverExpressHighLightAnalyticsController =
        GameOverExpressHighLightAnalyticsController(Tracker.Factory.getTrackService())
}
