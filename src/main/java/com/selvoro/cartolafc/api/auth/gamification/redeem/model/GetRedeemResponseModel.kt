/*
 * Gson body mapping "resgates" to redemption records keyed by string; null when absent.
 */
package com.selvoro.cartolafc.api.auth.gamification.redeem.model

import com.google.gson.annotations.SerializedName

data class GetRedeemResponseModel(
    @SerializedName("resgates")
    val redeem: Map<String, RedeemModel>? = null
)
