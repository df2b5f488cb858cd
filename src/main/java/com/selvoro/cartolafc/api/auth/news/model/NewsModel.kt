/*
 * Gson model for one news item; each property maps one JSON key and defaults to null when that key
 * is missing.
 */
package com.selvoro.cartolafc.api.auth.news.model

import com.google.gson.annotations.SerializedName

data class NewsModel(

    @SerializedName("titulo")
    val title: String? = null,

    @SerializedName("subtitulo")
    val subtitle: String? = null,

    @SerializedName("url")
    val url: String? = null,

    @SerializedName("thumbnail")
    val thumbnail: String? = null

)
