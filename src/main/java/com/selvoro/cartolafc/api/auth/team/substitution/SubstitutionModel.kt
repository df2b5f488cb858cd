/*
 * Holds one substitution as Gson reads it: the position id, plus the athlete who entered and the
 * one who left.
 */
package com.selvoro.cartolafc.api.auth.team.substitution

import com.selvoro.cartolafc.api.athlete.model.AthleteModel
import com.google.gson.annotations.SerializedName

data class SubstitutionModel(
    @SerializedName("posicao_id") val positionId: Int,
    @SerializedName("entrou") val switchedIn: AthleteModel,
    @SerializedName("saiu") val switchedOut: AthleteModel
)
