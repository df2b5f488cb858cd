/*
 * Implements the state use case by passing the call straight to the injected repository, with no
 * mapping or caching of its own.
 */
package com.selvoro.globovendassdk.core.domain.state

import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.ScreenMessage

class GetStatesUseCaseImpl(private val repository: GetStatesRepository) : GetStatesUseCase {
    override suspend operator fun invoke(): DataResponse<List<State>, ScreenMessage> {
        return repository.getStates()
    }
}
