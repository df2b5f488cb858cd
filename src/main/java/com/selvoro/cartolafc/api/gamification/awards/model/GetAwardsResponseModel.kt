/*
 * Gson model mapping the "premios" object's string keys to awards.
 */
package com.selvoro.cartolafc.api.gamification.awards.model

import com.google.gson.annotations.SerializedName

data class GetAwardsResponseModel(@SerializedName("premios") val awards: Map<String, AwardModel>? = null)
