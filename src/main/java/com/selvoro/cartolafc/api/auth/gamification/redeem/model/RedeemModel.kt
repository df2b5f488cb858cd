/*
 * One redemption record: its id, the id of the redeemed award, and an unparsed date string.
 */
package com.selvoro.cartolafc.api.auth.gamification.redeem.model

import com.google.gson.annotations.SerializedName

data class RedeemModel(
    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("premio_id")
    val awardId: Int? = null,

    @SerializedName("data")
    val date: String? = null
)
