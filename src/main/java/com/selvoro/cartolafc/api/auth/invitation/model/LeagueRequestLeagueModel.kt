/*
 * Describes a league as Gson reads it from JSON, with its privacy type, creation date and knockout
 * and captain flags.
 */
package com.selvoro.cartolafc.api.auth.invitation.model

import com.google.gson.annotations.SerializedName

/**
 * Each property stays null when its key is missing from the JSON.
 */
data class LeagueRequestLeagueModel(
    @SerializedName("nome")
    val name: String? = null,
    @SerializedName("slug")
    val slug: String? = null,
    @SerializedName("imagem")
    val imageUrl: String? = null,
    @SerializedName("tipo")
    val privacy: String? = null,
    @SerializedName("criacao")
    val creationDate: String? = null,
    @SerializedName("mata_mata")
    val isKnockout: Boolean? = null,
    @SerializedName("sem_capitao")
    val isWithoutCaptain: Boolean? = null
)
