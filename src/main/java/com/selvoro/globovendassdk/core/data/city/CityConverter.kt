/*
 * Maps city lists between transport and domain types, copying code and name one to one and keeping
 * list order.
 */
package com.selvoro.globovendassdk.core.data.city

import com.selvoro.globovendassdk.core.domain.city.City

internal fun List<CityDTO>.convertToModel(): List<City> = map {
    City(it.cityCode, it.cityName)
}

internal fun List<City>.convertToDto(): List<CityDTO> = map {
    CityDTO(it.cityCode, it.cityName)
}
