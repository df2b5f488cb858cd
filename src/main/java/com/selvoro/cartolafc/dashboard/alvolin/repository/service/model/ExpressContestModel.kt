/*
 * Gson model of one contest entry, filled from the JSON keys "nome", "icone" and "url". Each field
 * stays null when its key is absent.
 */
package com.selvoro.cartolafc.dashboard.alvolin.repository.service.model

import com.google.gson.annotations.SerializedName

data class ExpressContestModel(
    @SerializedName("nome")
    val name: String? = null,
    @SerializedName("icone")
    val icon: String? = null,
    @SerializedName("url")
    val url: String? = null
)
