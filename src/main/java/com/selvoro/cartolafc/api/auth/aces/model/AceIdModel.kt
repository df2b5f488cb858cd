/*
 * Holds one athlete id and one round id read by Gson from JSON; both are nullable.
 */
package com.selvoro.cartolafc.api.auth.aces.model

import com.google.gson.annotations.SerializedName

class AceIdModel(
    @SerializedName("atleta_id") val athleteId: Int? = null,
    @SerializedName("rodada_id") val roundId: Int? = null
)
