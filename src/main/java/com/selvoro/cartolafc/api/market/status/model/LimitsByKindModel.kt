/*
 * Gson model of limit counts for creation and participation, each null when its key is missing.
 */
package com.selvoro.cartolafc.api.market.status.model

import com.google.gson.annotations.SerializedName

data class LimitsByKindModel(
    @SerializedName("criacao") val creation: Int? = null,
    @SerializedName("participacao") val participation: Int? = null
)
