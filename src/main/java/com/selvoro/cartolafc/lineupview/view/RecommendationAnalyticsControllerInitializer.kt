/*
 * Supplies a RecommendationAnalyticsController by calling its make() factory each time it is
 * invoked.
 */
package com.selvoro.cartolafc.lineupview.view

import com.selvoro.cartolafc.videos.recommendation.dropdown.analytics.RecommendationAnalyticsController

internal object RecommendationAnalyticsControllerInitializer : () -> RecommendationAnalyticsController {
    override fun invoke(): RecommendationAnalyticsController = RecommendationAnalyticsController.make()

}
