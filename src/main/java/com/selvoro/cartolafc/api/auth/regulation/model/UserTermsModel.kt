/*
 * Holds a team's answer record for one service's terms and carries the regulation text as a nested
 * RegulationModel.
 */
package com.selvoro.cartolafc.api.auth.regulation.model

import com.google.gson.annotations.SerializedName

data class UserTermsModel(
    @SerializedName("termo_usuario_id") val id: Int,
    @SerializedName("time_id") val teamId: Int,
    @SerializedName("servico_id") val serviceId: Int,
    @SerializedName("versao") val version: Int,
    @SerializedName("aceite_dt") val acceptedDate: String?,
    @SerializedName("recusa_dt") val rejectedDate: String?,
    @SerializedName("respondido_anteriormente") val wasPreviouslyAnswered: Boolean,
    @SerializedName("termo") val regulation: RegulationModel
)
