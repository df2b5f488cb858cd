/*
 * Supplies a RecommendationVideoPresenter by calling its make() factory each time it is invoked.
 */
package com.selvoro.cartolafc.lineupview.view

import com.selvoro.cartolafc.videos.recommendation.dropdown.presenter.RecommendationVideoPresenter

internal object RecommendationVideoPresenterInitializer : () -> RecommendationVideoPresenter {
    override fun invoke(): RecommendationVideoPresenter = RecommendationVideoPresenter.make()

}
