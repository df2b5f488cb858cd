package com.selvoro.globovendassdk.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Base dto for convert from json to the agreement html.
 */

data class AgreementDTO(
    @SerializedName(
        value = "html",
        alternate = ["htmlDescription"]
    )
    val html: String
)
