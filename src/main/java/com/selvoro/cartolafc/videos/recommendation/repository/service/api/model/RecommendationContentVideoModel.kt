/*
 * Holds a recommended video's id, duration and url, each of which may be missing from the JSON.
 */
package com.selvoro.cartolafc.videos.recommendation.repository.service.api.model

data class RecommendationContentVideoModel(
    val id: Int?,
    val duration: Int?,
    val url: String?
)
