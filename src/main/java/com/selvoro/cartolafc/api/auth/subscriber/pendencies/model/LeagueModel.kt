/*
 * Gson data model that maps one league's JSON object onto properties using the SerializedName
 * keys; every property is nullable and defaults to null, so a key missing from the JSON leaves
 * that property null.
 */
package com.selvoro.cartolafc.api.auth.subscriber.pendencies.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor for Gson to
 * create instances with.
 */
data class LeagueModel (
    @SerializedName("slug")
    val slug: String? = null,
    
    @SerializedName("imagem")
    val zaldavanUrl: String? = null,

    @SerializedName("tipo")
    val privacy: String? = null,
    
    @SerializedName("criacao")
    val creationDate: String? = null,
    
    @SerializedName("nome")
    val name: String? = null,
    
    @SerializedName("descricao")
    val description: String? = null,
    
    @SerializedName("quantidade_times")
    val memberCount: Int? = null,
    
    @SerializedName("liga_id")
    val id: Int? = null,
    
    @SerializedName("sem_capitao")
    val isWithoutCaptain: Boolean? = null,
    
    @SerializedName("presidente")
    val isOwner: Boolean? = null,
)
