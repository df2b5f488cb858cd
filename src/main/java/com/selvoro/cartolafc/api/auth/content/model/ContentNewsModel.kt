/*
 * Gson model of the news entry inside a content item. The two Boolean flags default to false, but
 * an explicit JSON null can still leave them null.
 */
package com.selvoro.cartolafc.api.auth.content.model

import com.google.gson.annotations.SerializedName

data class ContentNewsModel(
    @SerializedName("titulo")
    val title: String? = null,

    @SerializedName("url")
    val url: String? = null,

    @SerializedName("subtitulo")
    val subtitle: String? = null,

    @SerializedName("thumbnail")
    val thumbnail: String? = null,

    @SerializedName("pubeditorial")
    val pubEditorial: Boolean? = false,

    @SerializedName("destaque")
    val isHighlighted: Boolean? = false
)
