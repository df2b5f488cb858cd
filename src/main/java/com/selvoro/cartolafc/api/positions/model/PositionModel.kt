/*
 * Gson model of a position; every field is nullable with a null default, so a missing JSON key
 * leaves that field null.
 */
package com.selvoro.cartolafc.api.positions.model

import com.google.gson.annotations.SerializedName

data class PositionModel(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("nome")
    val name: String? = null,
    @SerializedName("abreviacao")
    val abbreviation: String? = null
) {
    override fun toString(): String {
        return "PositionModel(id=$id, name=$name, abbreviation=$abbreviation)"
    }
}
