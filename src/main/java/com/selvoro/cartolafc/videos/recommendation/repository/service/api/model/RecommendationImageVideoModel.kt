/*
 * Maps the JSON "sizes" object to imageSizes, a map from each size key to its image url holder, or
 * null when absent.
 */
package com.selvoro.cartolafc.videos.recommendation.repository.service.api.model

import com.google.gson.annotations.SerializedName

data class RecommendationImageVideoModel(
    @SerializedName("sizes")
    val imageSizes: HashMap<String, RecommendationImageSizesVideoModel>?
)
