/*
 * Gson model of a club, read from JSON keys such as "nome", "abreviacao" and "nome_fantasia".
 */
package com.selvoro.cartolafc.api.auth.team.lineup.model

import com.google.gson.annotations.SerializedName

/**
 * Crests arrive as a string-to-string map rather than fixed fields, and every field is non-null.
 */
data class ClubModel(@SerializedName("id") val id: Int,
                     @SerializedName("nome") val name: String,
                     @SerializedName("abreviacao") val abbreviation: String,
                     @SerializedName("posicao") val position: Int,
                     @SerializedName("escudos") val crests: HashMap<String, String>,
                     @SerializedName("nome_fantasia") val fantasyName: String)
