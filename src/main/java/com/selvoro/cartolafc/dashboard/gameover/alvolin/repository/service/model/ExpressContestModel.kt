/*
 * Gson model of one contest entry; each field is nullable and stays null when its key is missing
 * from the JSON.
 */
package com.selvoro.cartolafc.dashboard.gameover.alvolin.repository.service.model

import com.google.gson.annotations.SerializedName

internal data class ExpressContestModel(
        @SerializedName("nome") val name: String? = null,
        @SerializedName("icone") val icon: String? = null,
        @SerializedName("url") val url: String? = null,
)
