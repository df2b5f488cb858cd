/*
 * Groups a recommendation's experiment fields; only the property list and the user id are declared
 * nullable.
 */
package com.selvoro.cartolafc.videos.recommendation.repository.service.api.model

data class RecommendationExperimentPropertiesModel(
    val experiment: String,
    val alternative: String,
    val trackId: String,
    val glbExpIdToken: String,
    val hsid: String,
    val properties: List<RecommendationExperimentPropertyModel>?,
    val userId: String?
)
