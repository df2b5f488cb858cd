/*
 * Holds a postal address whose fields are all nullable with null defaults, so any subset can be
 * set; Gson maps address_type and zip_code from snake_case keys.
 */
package com.selvoro.globovendassdk.domain.model

import com.google.gson.annotations.SerializedName

data class Address(
    var address1: String? = null,
    var address2: String? = null,
    @SerializedName("address_type")
    var addressType: String? = null,
    var city: City? = null,
    var country: Country? = null,
    var neighborhood: String? = null,
    var number: Int? = null,
    var state: State? = null,
    @SerializedName("zip_code") var zipCode: String? = null,
)
