/*
 * Use-case form of CheckoutRepository: one suspending checkout with DataResponse<Unit,
 * ScreenMessage>, so no payload comes back.
 */
package com.selvoro.globovendassdk.domain.usecases

import com.selvoro.globovendassdk.domain.model.CheckoutRequest
import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.ScreenMessage

interface CheckoutUseCase {
    suspend fun checkout(checkoutRequest: CheckoutRequest): DataResponse<Unit, ScreenMessage>
}
