/*
 * Contract for loading a state's cities, returning either the list or a screen message.
 */
package com.selvoro.globovendassdk.core.domain.city

import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.ScreenMessage

interface GetCitiesByStateRepository {
    suspend fun getCitiesByState(stateCode: String): DataResponse<List<City>, ScreenMessage>
}
