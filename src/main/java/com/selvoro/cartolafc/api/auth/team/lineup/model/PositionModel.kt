/*
 * Gson model of a player position with its id, name and abbreviation.
 */
package com.selvoro.cartolafc.api.auth.team.lineup.model

import com.google.gson.annotations.SerializedName

/**
 * All three fields are non-null.
 */
data class PositionModel(@SerializedName("id") val id: Int,
                         @SerializedName("nome") val name: String,
                         @SerializedName("abreviacao") val abbreviation: String)
