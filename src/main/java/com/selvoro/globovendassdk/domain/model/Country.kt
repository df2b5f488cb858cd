/*
 * Gson-mapped country that implements BaseAddress; ibgeId is read from the JSON key ibge_id.
 */
package com.selvoro.globovendassdk.domain.model

import com.google.gson.annotations.SerializedName

data class Country (
    @SerializedName("ibge_id")
    override var ibgeId: Int,
    override var id: Int,
    override var name: String?
) : BaseAddress
