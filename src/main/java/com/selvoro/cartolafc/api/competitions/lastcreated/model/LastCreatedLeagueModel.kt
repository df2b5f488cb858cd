/*
 * Describes one league entry in the last-created competitions response, with every field nullable
 * and null by default so that missing keys leave it null.
 */
package com.selvoro.cartolafc.api.competitions.lastcreated.model

import com.google.gson.annotations.SerializedName

data class LastCreatedLeagueModel(
    @SerializedName("liga_id") val id: Int? = null,
    @SerializedName("time_dono_id") val ownerTeamId: Int? = null,
    @SerializedName("nome") val name: String? = null,
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("tipo") val privacy: String? = null,
    @SerializedName("mata_mata") val isKnockout: Boolean? = null,
    @SerializedName("pontos_corridos") val isRoundRobin: Boolean? = null,
    @SerializedName("url_flamula_png") val zaldavanPngUrl: String? = null,
    @SerializedName("url_trofeu_png") val trophyPngUrl: String? = null,
    @SerializedName("sem_capitao") val isWithoutCaptain: Boolean? = null,
    @SerializedName("criacao") val creationDate: String? = null
)
