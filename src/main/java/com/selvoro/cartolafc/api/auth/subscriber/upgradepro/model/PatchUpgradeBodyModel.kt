/*
 * Gson serializes this request body as a JSON object with one key, "ligas", holding the id array.
 */
package com.selvoro.cartolafc.api.auth.subscriber.upgradepro.model

import com.google.gson.annotations.SerializedName

data class PatchUpgradeBodyModel(

    @SerializedName("ligas")
    val leagueIdsToKeep: List<Int>
)
