/*
 * Checkout contract: takes one CheckoutRequest and answers with a DataResponse parameterized by
 * Unit and ScreenMessage.
 */
package com.selvoro.globovendassdk.core.domain.checkout

import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.ScreenMessage

interface CheckoutRepository {
    suspend fun checkout(request: CheckoutRequest): DataResponse<Unit, ScreenMessage>
}
