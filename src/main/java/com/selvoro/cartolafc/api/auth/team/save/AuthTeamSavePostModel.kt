/*
 * Request body for saving a lineup, serialized by Gson under the server's field names.
 */
package com.selvoro.cartolafc.api.auth.team.save

import com.google.gson.annotations.SerializedName

data class AuthTeamSavePostModel(
        @SerializedName("atletas") val athleteIds: List<Int>,
        @SerializedName("reservas") val substitutes: Map<String, Int?>,
        @SerializedName("esquema") val tacticId: Int,
        @SerializedName("capitao") val captainId: Int
)
