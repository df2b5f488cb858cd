/*
 * Wraps the match-video fetch in a deferred loader. Nothing is requested until the returned
 * function runs, and each run fetches again.
 */
package com.selvoro.cartolafc.videos.clubscomparison.repository

import com.selvoro.cartolafc.videos.clubscomparison.repository.service.ClubsComparisonVideosService
import com.selvoro.cartolafc.videos.recommendation.entity.RecommendationVideo

internal class ClubsComparisonVideosRepositoryImpl(
    private val service: ClubsComparisonVideosService
) {

    // Loader that fetches the videos of the given match
    fun createOptions(matchId: Int): suspend () -> List<RecommendationVideo> = {
        service.fetchMatchVideos(matchId)
    }

}
