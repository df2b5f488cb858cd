/*
 * Models a city whose equality and hash depend solely on its numeric code.
 */
package com.selvoro.globovendassdk.core.domain.city

data class City(
    val cityCode: Int,
    val cityName: String
) {

    // Cities are identified by their code only
    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        if (other !is City) {
            return false
        }
        return cityCode == other.cityCode
    }

    override fun hashCode(): Int = cityCode

    /**
     * Renders just the name, so text output omits the code.
     */
    override fun toString(): String = cityName
}
