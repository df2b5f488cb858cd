/*
 * Implements the city use case by forwarding the state code to the injected repository and
 * returning its response unchanged.
 */
package com.selvoro.globovendassdk.core.domain.city

import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.ScreenMessage

class GetCitiesByStateUseCaseImpl(
    private val repository: GetCitiesByStateRepository
) : GetCitiesByStateUseCase {
    override suspend operator fun invoke(stateCode: String): DataResponse<List<City>, ScreenMessage> =
        repository.getCitiesByState(stateCode)
}
