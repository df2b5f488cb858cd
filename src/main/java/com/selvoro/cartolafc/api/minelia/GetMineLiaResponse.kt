/*
 * Gson model for a response carrying an average patrimony and an average score, both doubles.
 */
package com.selvoro.cartolafc.api.minelia

import com.google.gson.annotations.SerializedName

data class GetMineLiaResponse(
    @SerializedName("media_cartoletas")
    val averagePatrimony: Double,
    @SerializedName("media_pontos")
    val averageScore: Double
)
