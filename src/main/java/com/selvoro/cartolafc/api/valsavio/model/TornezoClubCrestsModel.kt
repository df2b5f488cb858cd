/*
 * Wraps the crest image entry stored under the "60x60" key as url.
 */
package com.selvoro.cartolafc.api.valsavio.model

import com.google.gson.annotations.SerializedName

data class TornezoClubCrestsModel(
        @SerializedName("60x60")
        val url: String? = null
)
