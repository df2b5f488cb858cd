/*
 * Returns the repository's recommended videos and ads for a content id as an unchanged Result
 * pair. The constructor takes the concrete repository but keeps it only under the
 * RecommendationRepository interface.
 */
package com.dortavik.multicontent.domain.recommendation.usecase

import com.dortavik.multicontent.domain.recommendation.repository.RecommendationRepository
import com.dortavik.multicontent.domain.recommendation.repository.RecommendationRepositoryImpl
import models.RecommendationAd
import models.RecommendedVideo

class RecommendationUseCaseImpl(
    repository: RecommendationRepositoryImpl
) : RecommendationUseCase {

    private val repository: RecommendationRepository = repository

    override suspend fun loadRecommendations(
        contentId: String
    ): Result<Pair<List<RecommendedVideo>, List<RecommendationAd>>> {
        return repository.fetchRecommendation(contentId)
    }
}
