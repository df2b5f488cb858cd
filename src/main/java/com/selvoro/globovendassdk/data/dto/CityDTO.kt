/*
 * Holds a city that implements BaseAddressDTO, and Gson accepts its ibgeId under either ibgeId or
 * ibge_id.
 */
package com.selvoro.globovendassdk.data.dto

import com.google.gson.annotations.SerializedName

data class CityDTO(
        @SerializedName(value = "ibgeId", alternate = ["ibge_id"])
        override var ibgeId: Int,
        override var id: Int,
        override var name: String
) : BaseAddressDTO
