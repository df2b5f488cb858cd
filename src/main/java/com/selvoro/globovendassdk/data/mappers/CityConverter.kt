/*
 * Defines conversion between city DTOs and domain City models, for single items and for whole
 * lists.
 */
package com.selvoro.globovendassdk.data.mappers

import com.selvoro.globovendassdk.data.dto.CityDTO
import com.selvoro.globovendassdk.domain.model.City

interface CityConverter {
    fun convertToModel(dto: CityDTO): City
    fun convertToDto(model: City): CityDTO

    fun toListModel(citiesDTO: List<CityDTO>): List<City>
    fun toListDTO(cities: List<City>): List<CityDTO>
}
