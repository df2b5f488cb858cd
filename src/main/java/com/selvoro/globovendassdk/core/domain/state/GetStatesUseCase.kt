/*
 * Use case contract for fetching states; the invoke operator lets callers call the instance
 * directly from a coroutine.
 */
package com.selvoro.globovendassdk.core.domain.state

import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.ScreenMessage

interface GetStatesUseCase {
   suspend operator fun invoke(): DataResponse<List<State>, ScreenMessage>
}
