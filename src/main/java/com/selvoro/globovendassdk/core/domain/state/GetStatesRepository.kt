/*
 * Data source contract that returns the state list or a ScreenMessage, wrapped in DataResponse.
 */
package com.selvoro.globovendassdk.core.domain.state

import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.ScreenMessage

interface GetStatesRepository {
    suspend fun getStates(): DataResponse<List<State>, ScreenMessage>
}
