/*
 * Gson model of a toggle: a name, a nested Params and a Boolean status, each nullable and
 * defaulting to null.
 */
package com.selvoro.globovendassdk.data.remote.model

import com.google.gson.annotations.SerializedName

data class ToggleResponse(
    @SerializedName("name") val name: String? = null,
    @SerializedName("params") val params: Params? = null,
    @SerializedName("status") val status: Boolean? = null
)
