/*
 * Request body for the downgrade PATCH, which Gson serializes into two integer arrays.
 */
package com.selvoro.cartolafc.api.auth.subscriber.downgrade.model

import com.google.gson.annotations.SerializedName

/**
 * An empty list is still written, as an empty JSON array.
 */
data class PatchDowngradeBodyModel(
        @SerializedName("ligas") val leagueIdsToKeep: List<Int>,
        @SerializedName("amigos") val friendIdsToKeep: List<Int>)
