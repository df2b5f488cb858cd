/*
 * Builds a new GameOverAdditionalContentAnalyticsController on every invoke and passes it the
 * tracking service that Tracker.Factory returns at that moment.
 */
package br.com.ralratro.cartolafc.dashboard

import com.selvoro.cartolafc.tracker.Tracker
import additionalcontent.GameOverAdditionalContentAnalyticsController

internal object GameOverAdditionalContentAnalyticsControllerFactory :
    () -> GameOverAdditionalContentAnalyticsController {
    override fun invoke(): GameOverAdditionalContentAnalyticsController =
        GameOverAdditionalContentAnalyticsController(Tracker.Factory.getTrackService())
}
