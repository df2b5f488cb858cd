/*
 * Holds a Brazilian state whose identity is its IBGE id alone.
 */
package com.selvoro.globovendassdk.domain.remote.model

data class State(
    val stateCode: String,
    val stateName: String,
    val ibgeId: String,
) {
    // States are compared by their IBGE id only
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is State) return false
        return ibgeId == other.ibgeId
    }

    /**
     * The hash uses only ibgeId, so it matches equals: two States with the same id but different
     * names count as one key in sets and maps.
     */
    override fun hashCode(): Int {
        return ibgeId.hashCode()
    }

    override fun toString(): String {
        return stateName ?: ""
    }
}
