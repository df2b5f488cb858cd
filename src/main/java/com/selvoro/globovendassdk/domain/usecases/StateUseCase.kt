/*
 * Internal use case with the same getState signature as StateRepository, keyed by country id.
 */
package com.selvoro.globovendassdk.domain.usecases

import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.State

internal interface StateUseCase {
    suspend fun getState(countryId: String): DataResponse<List<State>, String>
}
