/*
 * Invokable use case fetching a state's cities as a list or a screen message.
 */
package com.selvoro.globovendassdk.core.domain.city

import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.ScreenMessage

interface GetCitiesByStateUseCase {
    suspend operator fun invoke(stateCode: String): DataResponse<List<City>, ScreenMessage>
}
