/*
 * Builds a SubscriptionConfirmationRequest from obdeRix, current and new product, a token, an
 * operation type, the channel and the contract-accepted flag, and sends it through
 * subscriptionConfirmation, whose Unit result carries no payload.
 */
package com.selvoro.globovendassdk.domain.usecases

import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.ScreenMessage
import com.selvoro.globovendassdk.domain.model.SubscriptionConfirmationRequest

internal interface SubscriptionConfirmationUseCase {
    /**
     * Not suspend; contractAccepted is the only non-String argument.
     */
    fun createSubscriptionConfirmationRequest(
        obdeRix: String,
        currentProduct: String,
        newProduct: String,
        token: String,
        operationType: String,
        channel: String,
        contractAccepted: Boolean
    ): SubscriptionConfirmationRequest
    suspend fun subscriptionConfirmation(subscriptionConfirmationRequest: SubscriptionConfirmationRequest): DataResponse<Unit, ScreenMessage>
}
