/*
 * Declares the single suspending pre-checkout call that data sources implement.
 */
package com.selvoro.globovendassdk.core.domain.precheckout

import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.ScreenMessage

interface PreCheckoutRepository {
    /**
     * Sends the request and returns a result typed by PreCheckoutResponse and ScreenMessage.
     */
    suspend fun precheckout(request: PreCheckoutRequest): DataResponse<PreCheckoutResponse, ScreenMessage>
}
