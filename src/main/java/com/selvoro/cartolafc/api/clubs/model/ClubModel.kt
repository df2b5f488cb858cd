/*
 * Describes a club as Gson parses it from both club endpoints.
 */
package com.selvoro.cartolafc.api.clubs.model

import com.google.gson.annotations.SerializedName

import java.util.HashMap

/**
 * Every parameter has a null default, so Kotlin also generates a no-argument constructor, and JSON
 * keys that are absent stay null.
 */
data class ClubModel(

        @SerializedName("id") val id: Int? = null,
        @SerializedName("nome") val name: String? = null,
        @SerializedName("abreviacao") val abbreviation: String? = null,
        @SerializedName("posicao") val position: Int? = null,
        @SerializedName("escudos") val crests: HashMap<String, String>? = null,
        @SerializedName("nome_fantasia") val fantasyName: String? = null,
        @SerializedName("url_editoria") val url: String? = null
)
