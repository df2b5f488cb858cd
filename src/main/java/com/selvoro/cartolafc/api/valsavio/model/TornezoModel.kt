/*
 * Holds one parsed JSON object: an id, a match id, a type id and a list of option entries, each
 * read by Gson from the annotated key, null when missing.
 */
package com.selvoro.cartolafc.api.valsavio.model

import com.google.gson.annotations.SerializedName

data class TornezoModel (

    @SerializedName("dados_palpite")
    val options: List<TornezoOptionModel?>? = null,

    @SerializedName("palpite_id")
    val id: Int? = null,

    @SerializedName("partida_id")
    val matchId: Int? = null,

    @SerializedName("tipo_id")
    val type: Int? = null
) {
    override fun toString(): String {
        return "TornezoModel(options=$options, id=$id, matchId=$matchId, type=$type)"
    }
}
