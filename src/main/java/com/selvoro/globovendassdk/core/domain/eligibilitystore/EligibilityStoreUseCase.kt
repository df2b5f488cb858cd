/*
 * Invokable use case that checks eligibility from a raw SKU and token.
 */
package com.selvoro.globovendassdk.core.domain.eligibilitystore

import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.ScreenMessage

interface EligibilityStoreUseCase {
    suspend operator fun invoke(sku: String, token: String): DataResponse<Unit, ScreenMessage>
}
