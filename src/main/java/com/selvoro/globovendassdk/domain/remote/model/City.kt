/*
 * City record whose toString returns only cityName, so City(1, "Rio") prints as Rio.
 */
package com.selvoro.globovendassdk.domain.remote.model

data class City(
    val cityCode: Int,
    val cityName: String
) {
    // Cities are compared by their code only.
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is City) return false
        return (cityCode == other.cityCode)
    }

    override fun hashCode(): Int {
        // Equal codes give equal hashes, so City(1, "A") and City(1, "B") share one set entry.
        return cityCode
    }

    override fun toString(): String {
        return cityName
    }
}
