/*
 * Nested broadcast details for a match: an optional label and URL, both null by default.
 */
package com.selvoro.cartolafc.api.matches.model

import com.google.gson.annotations.SerializedName

data class TransmissionModel(
        @SerializedName("label") val label: String? = null,
        @SerializedName("url") val url: String? = null
)
