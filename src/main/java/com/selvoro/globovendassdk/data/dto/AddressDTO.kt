/*
 * Models a postal address whose city, state and country are nested objects, while every field
 * stays nullable and defaults to null.
 */
package com.selvoro.globovendassdk.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Gson maps the JSON keys address_type and zip_code onto the camelCase properties.
 */
data class AddressDTO(
        val address1: String? = null,
        val address2: String? = null,
        @SerializedName("address_type")
        val addressType: String? = null,
        val city: CityDTO? = null,
        var country: CountryDTO? = null,
        val neighborhood: String? = null,
        val number: Int? = null,
        val state: StateDTO? = null,
        @SerializedName("zip_code")
        val zipCode: String? = null
)
