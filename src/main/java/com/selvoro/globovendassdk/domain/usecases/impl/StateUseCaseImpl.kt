/*
 * Fetches the states for a country id from StateRepository and returns its DataResponse unchanged.
 */
package com.selvoro.globovendassdk.domain.usecases.impl

import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.State
import com.selvoro.globovendassdk.domain.repositories.StateRepository
import com.selvoro.globovendassdk.domain.usecases.StateUseCase

class StateUseCaseImpl(
    val repository: StateRepository
) : StateUseCase {
    /**
     * The country id is passed along without validation.
     */
    override suspend fun getState(countryId: String): DataResponse<List<State>, String> {
        return repository.getState(countryId)
    }
}
