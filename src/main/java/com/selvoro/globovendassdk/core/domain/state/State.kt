package com.selvoro.globovendassdk.core.domain.state

/**
 * Equality uses only ibgeId, so entries with different codes or names but the same id compare
 * equal.
 */
data class State(val stateCode: String, val stateName: String, val ibgeId: String) {
    // Two states are considered equal when they share the same IBGE id
    override fun equals(other: Any?):Boolean{
        if(other == null) return false
        if(other !is State) return false

        return ibgeId == other.ibgeId
    }

    override fun hashCode(): Int {
        return ibgeId.hashCode()
    }

    /**
     * A State shown as text displays its name.
     */
    override fun toString() = stateName ?: ""
}
