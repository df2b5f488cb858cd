/*
 * Wraps a single image url, which Gson reads from the JSON field "url" into imageUrl.
 */
package com.selvoro.cartolafc.videos.recommendation.repository.service.api.model

import com.google.gson.annotations.SerializedName

data class RecommendationImageSizesVideoModel(
    @SerializedName("url")
    val imageUrl: String?
)
