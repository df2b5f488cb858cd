/*
 * Serves as the element type of each list the recommendation endpoints return, pairing
 * "_experiment_properties" with the "content" item; either may be null.
 */
package com.selvoro.cartolafc.videos.recommendation.repository.service.api.model

import com.google.gson.annotations.SerializedName

data class RecommendationVideoResponseModel(
    @SerializedName("_experiment_properties")
    val experimentProperties: RecommendationExperimentPropertiesModel?,
    @SerializedName("content")
    val recommendationsVideo: RecommendationContentModel?
)
