/*
 * Gson wrapper for the cartolinhas object; rewards stays null when that key is absent.
 */
package com.selvoro.cartolafc.api.auth.gamification.rewards.model

import com.google.gson.annotations.SerializedName

data class GetRewardsResponseModel(

    @SerializedName("cartolinhas")
    val rewards: RewardsModel? = null

)
