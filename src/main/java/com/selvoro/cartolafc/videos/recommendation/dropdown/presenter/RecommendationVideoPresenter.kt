/*
 * Turns a round and its recommended videos into view state and publishes it through observable.
 * make() returns a new default implementation on each call.
 */
package com.selvoro.cartolafc.videos.recommendation.dropdown.presenter

import androidx.lifecycle.MutableLiveData
import com.selvoro.cartolafc.videos.recommendation.dropdown.view.RecommendationVideosViewModel
import com.selvoro.cartolafc.videos.recommendation.entity.RecommendationVideo

interface RecommendationVideoPresenter {

    /**
     * The shown implementation sets this to null when there are no videos.
     */
    val observable: MutableLiveData<RecommendationVideosViewModel?>

    fun present(round: Int, recommendationVideos: List<RecommendationVideo>)

    companion object {

        fun make(): RecommendationVideoPresenter = RecommendationVideoPresenterImpl()
    }
}
