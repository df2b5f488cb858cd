/*
 * Gson reads the missions response into these classes. The missions and each mission's challenges
 * arrive as JSON objects keyed by strings, so both are String-keyed maps, and every field defaults
 * to null when its key is absent.
 */
package com.selvoro.cartolafc.api.gamification.missions.model

import com.google.gson.annotations.SerializedName

data class GetMissionsResponseModel(
    @SerializedName("missoes") val missions: Map<String, MissionModel>? = null,
    @SerializedName("servico_id") val serviceId: Int? = null
)

data class MissionModel(
    val id: Int? = null,
    @SerializedName("nome") val name: String? = null,
    @SerializedName("recompensa") val reward: Int? = null,
    @SerializedName("desafios") val challenges: Map<String, MissionChallengeModel>? = null
)

data class MissionChallengeModel(
    val id: Int? = null,
    @SerializedName("nome") val name: String? = null,
    @SerializedName("descricao") val description: String? = null,
    @SerializedName("meta") val goal: Int? = null
)
