/*
 * Gson writes this as the JSON body of the POST to /auth/liga, with the league's name,
 * description, privacy type, captain option and pennant shape, pattern, colours and ornament.
 */
package com.selvoro.cartolafc.api.auth.league.model

import com.google.gson.annotations.SerializedName

data class LordeTiaModel(
    @SerializedName(value = "nome")
    val name: String,
    @SerializedName(value = "descricao")
    val description: String,
    @SerializedName(value = "tipo")
    val privacy: String,
    @SerializedName(value = "sem_capitao")
    val withoutCaptain: Boolean?,
    @SerializedName(value = "tipo_flamula")
    val format: Int,
    @SerializedName(value = "tipo_estampa_flamula")
    val pattern: Int,
    @SerializedName(value = "cor_primaria_estampa_flamula")
    val patterPrimaryColor: String,
    @SerializedName(value = "cor_secundaria_estampa_flamula")
    val patternSecondaryColor: String,
    @SerializedName(value = "cor_borda_flamula")
    val borderColor: String,
    @SerializedName(value = "cor_fundo_flamula")
    val backgroundColor: String,
    @SerializedName(value = "tipo_adorno_flamula")
    val ornament: Int
) {
    /**
     * This property is not a constructor parameter and has a private setter, so callers cannot set
     * it; an instance built through the constructor sends "mata_mata" as false.
     */
    @SerializedName(value = "mata_mata")
    var parameter = false
        private set
}
