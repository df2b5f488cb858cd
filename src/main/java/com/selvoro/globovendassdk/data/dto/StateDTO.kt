/*
 * Describes a state whose ibgeId, id and name fulfil BaseAddressDTO, while abbreviation stays
 * nullable.
 */
package com.selvoro.globovendassdk.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Gson also reads ibge_id for ibgeId and shortname for abbreviation.
 */
data class StateDTO(
    @SerializedName(value = "ibgeId", alternate = ["ibge_id"])
    override var ibgeId: Int,
    override var id: Int,
    override var name: String,
    @SerializedName(value = "abbreviation", alternate = ["shortname"])
    val abbreviation: String? = ""
) : BaseAddressDTO
