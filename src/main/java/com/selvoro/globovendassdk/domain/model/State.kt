/*
 * A state record read by Gson under either key spelling, and compared and hashed by ibgeId alone.
 */
package com.selvoro.globovendassdk.domain.model

import com.google.gson.annotations.SerializedName

data class State(
    @SerializedName(
        "ibgeId",
        alternate = ["ibge_id"]) override var ibgeId: Int,
    override var id: Int,
    override var name: String?,
    @SerializedName(
        "abbreviation",
        alternate = ["shortname"])
    var abbreviation: String? = ""
) : BaseAddress {
    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        if (other !is State) {
            return false
        }
        // Only ibgeId decides equality, so states that differ in id or name still match.
        return ibgeId == other.ibgeId
    }

    override fun hashCode(): Int = ibgeId

    /**
     * A null name prints as an empty string.
     */
    override fun toString(): String {
        return name ?: ""
    }
}
