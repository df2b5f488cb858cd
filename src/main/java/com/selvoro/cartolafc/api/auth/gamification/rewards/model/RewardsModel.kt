/*
 * Holds total_cartolinhas as a nullable Int, which is null when the server omits it.
 */
package com.selvoro.cartolafc.api.auth.gamification.rewards.model

import com.google.gson.annotations.SerializedName

data class RewardsModel(

    @SerializedName("total_cartolinhas")
    val quantity: Int? = null

)
