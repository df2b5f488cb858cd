/*
 * Request body that carries one non-null athlete id, serialized by Gson as atleta_id.
 */
package com.selvoro.cartolafc.api.auth.athlete.favorites.model

import com.google.gson.annotations.SerializedName

internal data class AuthFavoriteAthleteBodyModel(
    @SerializedName("atleta_id") val athleteId: Int
)
