/*
 * Request body holding two required sponsor ids, sent under numbered JSON keys.
 */
package com.selvoro.cartolafc.api.auth.team.sponsors

import com.google.gson.annotations.SerializedName

data class SponsorsModel(
        @SerializedName("patrocinador1_id") val chestId: Int,
        @SerializedName("patrocinador2_id") val armId: Int
)
