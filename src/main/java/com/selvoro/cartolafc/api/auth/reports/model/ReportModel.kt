/*
 * Gson model for one notice entry, mapping the JSON keys to English property names. Every field is
 * nullable and defaults to null, so a key missing from the response leaves its property null
 * rather than failing the parse.
 */
package com.selvoro.cartolafc.api.auth.reports.model

import com.google.gson.annotations.SerializedName

data class ReportModel(
    @SerializedName("titulo") val title: String? = null,
    @SerializedName("mensagem") val description: String? = null,
    @SerializedName("cor") val color: String? = null,
    @SerializedName("image") val imageUrl: String? = null,
    @SerializedName("texto_link") val linkText: String? = null,
    @SerializedName("url_link") val linkUrl: String? = null,
    @SerializedName("deep_link") var deepLink: String? = null,
    @SerializedName("tipo_aviso") val type: String? = null,
    @SerializedName("tipo_segmentacao") val segmentationType: String? = null,
)
