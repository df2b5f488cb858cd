package com.selvoro.cartolafc.api.auth.mastercat.pills.model

import com.google.gson.annotations.SerializedName

/**
 * "textos": [
 *      {
 *          "peso": -> peso do texto.
 *          "sentimento": -> valor de sentimento.
 *          "text": -> texto da pílula.
 *      }
 * ]
 */
data class FeelingTextModel(
    @SerializedName("peso") val weight: Int? = null,
    @SerializedName("sentimento") val feeling: Int? = null,
    @SerializedName("text") val description: String? = null
)
