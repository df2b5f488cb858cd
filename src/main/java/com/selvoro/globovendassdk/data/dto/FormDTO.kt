/*
 * Holds one country's form fields; the JSON key country_code maps to countryCode.
 */
package com.selvoro.globovendassdk.data.dto

import com.google.gson.annotations.SerializedName

data class FormDTO(
    val country: String,
    @SerializedName("country_code")
    val countryCode: String,
    val fields: List<FieldDTO>
)
