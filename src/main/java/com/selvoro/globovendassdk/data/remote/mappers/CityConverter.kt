/*
 * Converts city lists between domain and transfer types element by element, keeping order and
 * size; an empty list yields an empty list.
 */
package com.selvoro.globovendassdk.data.remote.mappers

import com.selvoro.globovendassdk.data.remote.model.city.CityDTO
import com.selvoro.globovendassdk.domain.remote.model.City

internal fun List<City>.convertToDto() = map {
    CityDTO(
            cityCode = it.cityCode,
            cityName = it.cityName
    )
}

internal fun List<CityDTO>.convertToModel() = map {
    City(
            cityCode = it.cityCode,
            cityName = it.cityName
    )
}
