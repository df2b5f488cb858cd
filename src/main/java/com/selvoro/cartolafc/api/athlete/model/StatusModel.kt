/*
 * Holds a status id and name from JSON; both are nullable and default to null.
 */
package com.selvoro.cartolafc.api.athlete.model

import com.google.gson.annotations.SerializedName

data class StatusModel(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("nome")
    val name: String? = null
)
