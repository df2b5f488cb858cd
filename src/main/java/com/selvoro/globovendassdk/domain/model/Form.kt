/*
 * Groups the fields of one country's form with its name and code.
 */
package com.selvoro.globovendassdk.domain.model

import com.google.gson.annotations.SerializedName

data class Form(
    val country: String,
    @SerializedName("country_code")
    val countryCode: String,
    val fields: List<Field>
)
