package com.selvoro.cartolafc.api.auth.valsavio.model

import com.google.gson.annotations.SerializedName

/**
 * Uses the same JSON keys as the first two fields of ClosedTornezoOptionModel, without points or
 * correctness.
 */
data class OpenTornezoOptionModel(

    @SerializedName("palpite_id")
    val tornezoId: Int? = null,

    @SerializedName("valor_escolhido")
    val optionId: Int? = null

)
