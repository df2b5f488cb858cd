/*
 * Describes one closed entry, linking its option list to a match through matchId and recording the
 * correct value.
 */
package com.selvoro.cartolafc.api.valsavio.closed.model

import com.selvoro.cartolafc.api.valsavio.model.TornezoOptionModel
import com.google.gson.annotations.SerializedName

/**
 * All properties default to null, so any missing key decodes as null.
 */
data class ClosedTornezoModel(

        @SerializedName("dados_palpite") val options: List<TornezoOptionModel>? = null,
        @SerializedName("palpite_id") val id: Int? = null,
        @SerializedName("partida_id") val matchId: Int? = null,
        @SerializedName("tipo_id") val type: Int? = null,
        @SerializedName("valor_correto") val correctOptionId: Int? = null

)
