/*
 * Implements the eligibility use case: wraps the SKU and token into an EligibilityStoreRequest via
 * its factory, then returns the repository's response unchanged.
 */
package com.selvoro.globovendassdk.core.domain.eligibilitystore

import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.ScreenMessage

class EligibilityStoreUseCaseImpl(
    private val repository: EligibilityStoreRepository
) : EligibilityStoreUseCase {

    override suspend fun invoke(sku: String, token: String): DataResponse<Unit, ScreenMessage> {
        val request = EligibilityStoreRequest.build(sku = sku, token = token)
        return repository.invoke(request)
    }
}
