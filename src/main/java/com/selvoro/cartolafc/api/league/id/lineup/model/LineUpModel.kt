/*
 * Gson model of one line-up. Every field defaults to null, so any key missing from the JSON stays
 * null.
 */
package com.selvoro.cartolafc.api.league.id.lineup.model

import com.selvoro.cartolafc.api.auth.team.substitution.SubstitutionModel
import com.google.gson.annotations.SerializedName

data class LineUpModel(
    @SerializedName("atletas") val athleteIds: List<Int>? = null,
    @SerializedName("capitao") val captainId: Int? = null,
    @SerializedName("reservas") val substituteIds: HashMap<String, Int>? = null,
    @SerializedName("substituicoes") val substitutions: List<SubstitutionModel>? = null
)
