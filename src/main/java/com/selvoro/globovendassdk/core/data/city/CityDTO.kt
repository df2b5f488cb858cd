/*
 * One city's numeric code and name; @Keep stops code shrinking from stripping it.
 */
package com.selvoro.globovendassdk.core.data.city

import androidx.annotation.Keep

@Keep
internal data class CityDTO(
    val cityCode: Int,
    val cityName: String
)
