package com.selvoro.cartolafc.videos.recommendation.entity

/**
 * Only id, duration, imageUrl and title are required; source defaults to ELRAVEX.
 */
data class RecommendationVideo(
    val id: Int,
    val duration: Int,
    val imageUrl: String,
    val title: String,
    val shareUrl: String? = null,
    val uptrendIndicator: String? = null,
    val source: RecommendationVideoSource = RecommendationVideoSource.ELRAVEX,
    val experimentProperties: RecommendationVideoExperimentProperties? = null
)
