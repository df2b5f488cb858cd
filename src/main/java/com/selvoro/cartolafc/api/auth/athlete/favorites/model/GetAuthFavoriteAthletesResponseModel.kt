/*
 * Reply holding the favorite athlete ids from atletas_ids, which stay null when that key is
 * absent.
 */
package com.selvoro.cartolafc.api.auth.athlete.favorites.model

import com.google.gson.annotations.SerializedName

internal data class GetAuthFavoriteAthletesResponseModel(
    @SerializedName("atletas_ids") val athleteIds: List<Int>? = null
)
