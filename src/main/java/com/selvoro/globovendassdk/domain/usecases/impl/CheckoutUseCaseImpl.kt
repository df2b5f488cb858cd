/*
 * Submits a checkout by handing the CheckoutRequest to CheckoutRepository; success carries no data
 * (Unit), and failure carries a ScreenMessage.
 */
package com.selvoro.globovendassdk.domain.usecases.impl

import com.selvoro.globovendassdk.domain.model.CheckoutRequest
import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.ScreenMessage
import com.selvoro.globovendassdk.domain.repositories.CheckoutRepository
import com.selvoro.globovendassdk.domain.usecases.CheckoutUseCase

class CheckoutUseCaseImpl(
    val repository: CheckoutRepository
) : CheckoutUseCase {
    override suspend fun checkout(checkoutRequest: CheckoutRequest): DataResponse<Unit, ScreenMessage> {
        // The result is returned as is, with no retry or mapping.
        return repository.checkout(checkoutRequest)
    }
}
