/*
 * Holds one recommended item's image, video and title, each of which may be null when the JSON
 * lacks it.
 */
package com.selvoro.cartolafc.videos.recommendation.repository.service.api.model

data class RecommendationContentModel(
    val image: RecommendationImageVideoModel?,
    val video: RecommendationContentVideoModel?,
    val title: String?
)
