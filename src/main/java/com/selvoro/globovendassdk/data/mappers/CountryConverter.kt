/*
 * Converts between CountryDTO and the domain Country model, which is separate from the
 * country-code enum.
 */
package com.selvoro.globovendassdk.data.mappers

import com.selvoro.globovendassdk.data.dto.CountryDTO
import com.selvoro.globovendassdk.domain.model.Country

interface CountryConverter {

    fun convertToModel(dto: CountryDTO): Country
    fun convertToDto(model: Country): CountryDTO
}
