/*
 * Holds what the playlist presenter needs to build the screen: the round number, the videos, the
 * pro flag and the ad config. Every field may be null. The nested Builder sets them one call at a
 * time, and build() leaves any field that was never set as null.
 */
package com.selvoro.cartolafc.videos.recommendation.playlist.presenter

import com.selvoro.cartolafc.advertisement.repository.AdvertisementConfig
import com.selvoro.cartolafc.videos.recommendation.entity.RecommendationVideo

data class PlaylistRecommendationData(
    val round: Int? = null,
    val videos: List<RecommendationVideo>? = null,
    val isPro: Boolean? = null,
    val advertisementConfig: AdvertisementConfig? = null
) {
    class Builder {
        private var round: Int? = null
        private var videos: List<RecommendationVideo>? = null
        private var isPro: Boolean? = null
        private var advertisement: AdvertisementConfig? = null

        fun setRound(round: Int) = apply { this.round = round }
        fun setVideos(videos: List<RecommendationVideo>) = apply { this.videos = videos }
        fun setIsPro(isPro: Boolean) = apply { this.isPro = isPro }
        /**
         * Only this setter accepts null, so a missing ad config can be passed straight through.
         */
        fun setAdvertisement(advertisement: AdvertisementConfig?) =
            apply { this.advertisement = advertisement }
        fun build() = PlaylistRecommendationData(
            round = round,
            videos = videos,
            isPro = isPro,
            advertisementConfig = advertisement
        )
    }
}
