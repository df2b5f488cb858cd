/*
 * One key-value pair from the experiment's property list; either side may be null.
 */
package com.selvoro.cartolafc.videos.recommendation.repository.service.api.model

data class RecommendationExperimentPropertyModel(
    val key: String?,
    val value: String?
)
