/*
 * Declares a suspending subscription confirmation call whose DataResponse first type is Unit, so
 * nothing returns beyond the ScreenMessage type.
 */
package com.selvoro.globovendassdk.domain.repositories

import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.ScreenMessage
import com.selvoro.globovendassdk.domain.model.SubscriptionConfirmationRequest

interface SubscriptionConfirmationRepository {
    suspend fun subscriptionConfirmation(subscriptionConfirmationRequest: SubscriptionConfirmationRequest): DataResponse<Unit, ScreenMessage>
}
