/*
 * Request body for the save call; each property maps to the JSON name in its annotation.
 */
package com.selvoro.cartolafc.api.auth.valsavio.save.model

import com.google.gson.annotations.SerializedName

data class SaveTornezoBodyModel(
    @SerializedName("palpite_id") val tornezoId: Int? = null,
    @SerializedName("valor_escolhido") val tornezoOptionId: Int? = null
)
