/*
 * Gson model that wraps the limits for round-robin leagues, null when absent.
 */
package com.selvoro.cartolafc.api.market.status.model

import com.google.gson.annotations.SerializedName

data class CompetitionsLimitsModel(
    @SerializedName("pontos_corridos") val roundRobinLeague: LimitsModel? = null
)
