/*
 * Maps a round's RecommendationVideo list into a single RecommendationVideosViewModel.Current and
 * pushes it into the LiveData, or pushes null for an empty list. For each video, the duration is
 * formatted from milliseconds into minutes and seconds. Any experiment properties become a
 * GloboABChosenExperiment built from the token, experiment, alternative and track id. Its status
 * is taken from hsid and its message from userId.
 */
package com.selvoro.cartolafc.videos.recommendation.dropdown.presenter

import androidx.lifecycle.MutableLiveData
import app.experiments.GloboABChosenExperiment
import com.selvoro.ab.client.sdk.api.model.Property
import com.selvoro.cartolafc.videos.recommendation.dropdown.view.RecommendationVideoViewModel
import com.selvoro.cartolafc.videos.recommendation.dropdown.view.RecommendationVideosViewModel
import com.selvoro.cartolafc.videos.recommendation.entity.RecommendationVideo
import java.util.concurrent.TimeUnit

class RecommendationVideoPresenterImpl : RecommendationVideoPresenter {

    override val observable: MutableLiveData<RecommendationVideosViewModel?> = MutableLiveData()

    override fun present(round: Int, recommendationVideos: List<RecommendationVideo>) {
        val video: RecommendationVideosViewModel? =
                if (recommendationVideos.isNotEmpty()) {
                    // initialStateOpen is always false here, so every present call starts the
                    // dropdown collapsed.
                    RecommendationVideosViewModel.Current(
                            round = round,
                            initialStateOpen = false,
                            recommendationVideos = recommendationVideos.map { recommendationVideo ->
                                RecommendationVideoViewModel(
                                        videoId = recommendationVideo.id,
                                        duration = mapDuration(recommendationVideo.duration.toLong()),
                                        imageUrl = recommendationVideo.imageUrl,
                                        title = recommendationVideo.title,
                                        experimentVideoRecommendation = recommendationVideo.experimentProperties?.let { properties ->
                                            val abExperiment = GloboABChosenExperiment(
                                                    properties.glbExpIdToken,
                                                    properties.experiment,
                                                    properties.alternative,
                                                    properties.trackId
                                            )
                                            // the mapped properties are not attached to the experiment
                                            properties.properties?.map {
                                                Property(it.key.orEmpty(), it.value.orEmpty())
                                            }
                                            // status and message are set after construction rather
                                            // than passed to the constructor.
                                            abExperiment.status = properties.hsid
                                            abExperiment.message = properties.userId
                                            abExperiment
                                        }
                                )
                            }
                    )
                } else {
                    // A null value leaves the compose view with nothing to draw, because Content
                    // skips a null state.
                    null
                }
        // LiveData.setValue must run on the main thread. Each call replaces the previous value.
        observable.value = video
    }

    companion object {
        /**
         * Whole minutes come first, without padding. The remaining seconds are zero-padded to two
         * digits, and milliseconds are dropped. For example, 125000 ms gives 2 minutes and 125 -
         * 120 = 5 seconds, so "2m05s". 59999 ms gives "0m59s".
         */
        fun mapDuration(duration: Long): String = String.format(
                "%dm%02ds",
                TimeUnit.MILLISECONDS.toMinutes(duration),
                TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(duration)
                )
        )
    }
}
