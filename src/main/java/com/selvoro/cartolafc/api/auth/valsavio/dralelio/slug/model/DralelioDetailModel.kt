/*
 * Holds the detail response; Gson maps each JSON key to a field through the SerializedName
 * annotations, with the owner nested as a user model.
 */
package com.selvoro.cartolafc.api.auth.valsavio.dralelio.slug.model

import com.selvoro.cartolafc.api.valsavio.ranking.dralelio.id.model.DralelioUserModel
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so a key missing from the JSON stays null and
 * callers must check each value before use. The creation date is kept as an unparsed string.
 */
data class DralelioDetailModel(@SerializedName("bolao_id") val id: Int? = null,
                                 @SerializedName("nome") val name: String? = null,
                                 @SerializedName("descricao") val description: String? = null,
                                 @SerializedName("slug") val slug: String? = null,
                                 @SerializedName("campeonato_id") val championshipId: Int? = null,
                                 @SerializedName("privacidade") val privacy: String? = null,
                                 @SerializedName("total_participantes") val numberOfParticipants: Int? = null,
                                 @SerializedName("usuario_dono") val owner: DralelioUserModel? = null,
                                 @SerializedName("data_criacao") val creationDate: String? = null,
                                 @SerializedName("finalizado") val isFinished: Boolean? = null)
