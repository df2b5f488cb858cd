/*
 * Domain use case that builds a subscription confirmation request from its separate fields and
 * then sends that request through the injected repository. Callers first build the request with
 * the factory method, then pass the result to the suspend call. No state is kept between the two
 * calls.
 */
package com.selvoro.globovendassdk.domain.usecases.impl

import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.ScreenMessage
import com.selvoro.globovendassdk.domain.model.SubscriptionConfirmationRequest
import com.selvoro.globovendassdk.domain.repositories.SubscriptionConfirmationRepository
import com.selvoro.globovendassdk.domain.usecases.SubscriptionConfirmationUseCase

class SubscriptionConfirmationUseCaseImpl(private val repository: SubscriptionConfirmationRepository) :
    SubscriptionConfirmationUseCase {

    override fun createSubscriptionConfirmationRequest(
        obdeRix: String,
        currentProduct: String,
        newProduct: String,
        token: String,
        operationType: String,
        channel: String,
        contractAccepted: Boolean
    ) = SubscriptionConfirmationRequest.create(
        obdeRix = obdeRix,
        currentProduct = currentProduct,
        newProduct = newProduct,
        token = token,
        operationType = operationType,
        channel = channel,
        contractAccepted = contractAccepted
    )

    /**
     * Returns the repository's result unchanged: a success carrying Unit, or a failure carrying a
     * ScreenMessage.
     */
    override suspend fun subscriptionConfirmation(
        subscriptionConfirmationRequest: SubscriptionConfirmationRequest
    ): DataResponse<Unit, ScreenMessage> =
        repository.subscriptionConfirmation(subscriptionConfirmationRequest)
}
