/*
 * Declares one suspending checkout call for a CheckoutRequest; its DataResponse first type is
 * Unit, so no payload comes back beyond ScreenMessage.
 */
package com.selvoro.globovendassdk.domain.repositories

import com.selvoro.globovendassdk.domain.model.CheckoutRequest
import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.ScreenMessage

interface CheckoutRepository {
    suspend fun checkout(checkoutInput: CheckoutRequest): DataResponse<Unit, ScreenMessage>
}
