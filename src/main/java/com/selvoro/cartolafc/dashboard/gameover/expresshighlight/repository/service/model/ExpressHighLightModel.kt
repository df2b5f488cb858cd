/*
 * Gson fills one highlight entry from JSON. Every field is nullable and defaults to null, so a key
 * missing from the response leaves its property null rather than failing.
 */
package com.selvoro.cartolafc.dashboard.gameover.expresshighlight.repository.service.model

import com.google.gson.annotations.SerializedName

data class ExpressHighLightModel(
    @SerializedName("titulo")
    val title: String? = null,

    @SerializedName("label_botao")
    val buttonLabel: String? = null,

    @SerializedName("url")
    val url: String? = null,

    @SerializedName("valor")
    val value: Int? = null,

    @SerializedName("nome_campeonato")
    val nameLabel: String? = null
)
