/*
 * Gson model with a single optional debounce string, which defaults to null.
 */
package com.selvoro.globovendassdk.data.remote.model

import com.google.gson.annotations.SerializedName

data class Params(
    @SerializedName("debounce") val debounce: String? = null
)
