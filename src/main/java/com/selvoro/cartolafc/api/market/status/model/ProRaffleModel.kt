/*
 * Holds five nullable strings that Gson fills from the JSON keys named in each annotation: title,
 * text, image URL, link text and link URL.
 */
package com.selvoro.cartolafc.api.market.status.model

import com.google.gson.annotations.SerializedName

data class ProRaffleModel(
        @SerializedName("titulo") val title: String?,
        @SerializedName("texto") val text: String?,
        @SerializedName("url_imagem_png") val imageUrl: String?,
        @SerializedName("texto_link") val linkText: String?,
        @SerializedName("url_link") val linkUrl: String?
)
