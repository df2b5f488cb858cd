/*
 * Gson model for one award; any field missing from the JSON stays null.
 */
package com.selvoro.cartolafc.api.gamification.awards.model

import com.google.gson.annotations.SerializedName

data class AwardModel(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("nome") val name: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("custo_cartolinhas") val rewardCost: Int? = null
)
