/*
 * Loads a match's videos and turns each response item into a RecommendationVideo, using defaults
 * for absent nested fields so no item is dropped.
 */
package com.selvoro.cartolafc.videos.clubscomparison.repository.service

import com.selvoro.cartolafc.api.retrofit.suspend
import com.selvoro.cartolafc.api.videos.match.MatchVideosServiceAPI
import com.selvoro.cartolafc.videos.recommendation.entity.RecommendationVideo

internal class ClubsComparisonVideosServiceImpl(
        private val matchVideosApi: MatchVideosServiceAPI
) : ClubsComparisonVideosService {

    override suspend fun fetchMatchVideos(matchId: Int) =
            matchVideosApi.get(matchId).suspend().map {
                val video = it.videoContent?.video
                // A missing id or duration becomes 0, and a missing image URL or title becomes an
                // empty string. The image URL is taken only from the size keyed "M".
                RecommendationVideo(
                        video?.id ?: 0,
                        video?.duration ?: 0,
                        it.videoContent?.image?.imageSizes?.get("M")?.imageUrl.orEmpty(),
                        it.videoContent?.title.orEmpty()
                )
            }

}
