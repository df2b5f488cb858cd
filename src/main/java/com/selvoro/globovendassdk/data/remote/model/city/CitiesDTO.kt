/*
 * Holds the list of CityDTO entries, each pairing an integer code with a name.
 */
package com.selvoro.globovendassdk.data.remote.model.city

data class CitiesDTO(
    val cities: List<CityDTO>
)
