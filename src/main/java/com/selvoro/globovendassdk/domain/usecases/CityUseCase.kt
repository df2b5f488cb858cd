/*
 * Internal City list fetch; it takes a stateId, while CityRepository.getCity takes a country.
 */
package com.selvoro.globovendassdk.domain.usecases

import com.selvoro.globovendassdk.domain.model.City
import com.selvoro.globovendassdk.domain.model.DataResponse

internal interface CityUseCase {
    suspend fun getCity(stateId: String): DataResponse<List<City>, String>
}
