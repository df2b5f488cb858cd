/*
 * Response body wrapper whose cities list the repository converts into domain cities.
 */
package com.selvoro.globovendassdk.core.data.city

import androidx.annotation.Keep

@Keep
internal data class CitiesDTO(
    val cities: List<CityDTO>
)
