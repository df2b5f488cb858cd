/*
 * One entry of the finished list, with each snake_case JSON key mapped to a property through
 * @SerializedName.
 */
package com.selvoro.cartolafc.api.auth.valsavio.dralelio.finished.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so a key missing from the JSON leaves null and
 * callers must check before use.
 */
data class FinishedDralelioModel(
    @SerializedName("bolao_id") val id: Int? = null,
    @SerializedName("nome") val name: String? = null,
    @SerializedName("descricao") val description: String? = null,
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("campeonato_id") val championshipId: Int? = null,
    @SerializedName("privacidade") val privacy: String? = null,
    @SerializedName("total_participantes") val numberOfParticipants: Int? = null,
    @SerializedName("usuario_id_dono") val ownerId: Int? = null,
    @SerializedName("finalizado") val ended: Boolean? = null
)
