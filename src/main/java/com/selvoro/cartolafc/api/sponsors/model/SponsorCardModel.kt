/*
 * Holds one card from a sponsor entry's cards list, parsed by Gson; absent keys end up null.
 */
package com.selvoro.cartolafc.api.sponsors.model

import com.google.gson.annotations.SerializedName

data class SponsorCardModel(
    @SerializedName("id") val id: Int?,
    @SerializedName("titulo") val title: String? = null,
    @SerializedName("descricao") val description: String? = null,
    @SerializedName("foto") val photo: String? = null,
    @SerializedName("url_link") val urlLink: String? = null
)
