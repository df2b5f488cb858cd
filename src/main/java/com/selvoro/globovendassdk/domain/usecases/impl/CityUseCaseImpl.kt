/*
 * Loads the list of cities for a state id by delegating to CityRepository, returning its
 * DataResponse with a String error as is.
 */
package com.selvoro.globovendassdk.domain.usecases.impl

import com.selvoro.globovendassdk.domain.model.City
import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.repositories.CityRepository
import com.selvoro.globovendassdk.domain.usecases.CityUseCase

class CityUseCaseImpl(val repository: CityRepository) : CityUseCase {
    override suspend fun getCity(stateId: String): DataResponse<List<City>, String> {
        return repository.getCity(stateId)
    }
}
