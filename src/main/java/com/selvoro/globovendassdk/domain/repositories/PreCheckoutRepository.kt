/*
 * Declares the suspending pre-checkout call, taking a PreCheckoutRequest and returning the
 * domain.model PreCheckoutResponse, with ScreenMessage as the second DataResponse type.
 */
package com.selvoro.globovendassdk.domain.repositories

import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.ScreenMessage
import com.selvoro.globovendassdk.domain.model.precheckout.PreCheckoutRequest
import com.selvoro.globovendassdk.domain.model.precheckout.PreCheckoutResponse

interface PreCheckoutRepository {
    suspend fun precheckout(preCheckoutRequest: PreCheckoutRequest): DataResponse<PreCheckoutResponse, ScreenMessage>
}
