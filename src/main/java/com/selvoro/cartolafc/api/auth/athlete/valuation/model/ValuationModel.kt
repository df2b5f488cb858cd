/*
 * One entry's numeric variation, read from "variacao_num".
 */
package com.selvoro.cartolafc.api.auth.athlete.valuation.model

import com.google.gson.annotations.SerializedName

data class ValuationModel(

    @SerializedName("variacao_num")
    val valuation: Double? = null
)
