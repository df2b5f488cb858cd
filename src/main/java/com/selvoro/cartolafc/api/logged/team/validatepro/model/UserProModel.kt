/*
 * Gson model of subscription status. Both fields are nullable and stay null when their key is
 * absent.
 */
package com.selvoro.cartolafc.api.logged.team.validatepro.model

import com.google.gson.annotations.SerializedName

data class UserProModel(
    @SerializedName("assinante") val isPro: Boolean? = null,
    @SerializedName("primeiro_ano_assinante") val sinceYear: Int? = null
)
