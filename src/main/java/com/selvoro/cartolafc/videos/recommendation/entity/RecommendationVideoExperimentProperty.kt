/*
 * One key and value pair; either half may be null.
 */
package com.selvoro.cartolafc.videos.recommendation.entity

data class RecommendationVideoExperimentProperty(
    val key: String?,
    val value: String?
)
