/*
 * Holds experiment identifiers for one video; every field is required except the nullable property
 * list.
 */
package com.selvoro.cartolafc.videos.recommendation.entity

data class RecommendationVideoExperimentProperties(
    val experiment: String,
    val alternative: String,
    val trackId: String,
    val glbExpIdToken: String,
    val hsid: String,
    val properties: List<RecommendationVideoExperimentProperty>?,
    val userId: String
)
