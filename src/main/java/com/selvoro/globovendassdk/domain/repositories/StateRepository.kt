/*
 * Declares a suspending fetch of the State list for a country id string.
 */
package com.selvoro.globovendassdk.domain.repositories

import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.State

interface StateRepository {
    suspend fun getState(countryId: String): DataResponse<List<State>, String>
}
