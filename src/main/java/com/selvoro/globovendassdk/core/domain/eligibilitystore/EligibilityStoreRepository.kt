/*
 * Contract that checks store eligibility for a request, returning no payload (Unit) or a screen
 * message.
 */
package com.selvoro.globovendassdk.core.domain.eligibilitystore

import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.ScreenMessage

interface EligibilityStoreRepository {
    suspend operator fun invoke(request: EligibilityStoreRequest): DataResponse<Unit, ScreenMessage>
}
