/*
 * Represents a city whose identity is its ibgeId alone; Gson reads that value from either ibgeId
 * or ibge_id.
 */
package com.selvoro.globovendassdk.domain.model

import com.google.gson.annotations.SerializedName

data class City(
    @SerializedName(value = "ibgeId", alternate = ["ibge_id"])
    override var ibgeId: Int,
    override var id: Int,
    override var name: String?
) : BaseAddress {

    /**
     * Cities with the same ibgeId are equal even when id or name differ, matching hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is City) return false
        return this.ibgeId == other.ibgeId
    }

    override fun hashCode(): Int = ibgeId

    override fun toString(): String {
        return name ?: ""
    }
}
