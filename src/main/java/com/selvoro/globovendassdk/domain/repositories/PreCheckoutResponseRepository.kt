/*
 * Internal suspending save and read of a core.domain PreCheckoutResponse; the read returns a
 * non-null value.
 */
package com.selvoro.globovendassdk.domain.repositories

import com.selvoro.globovendassdk.core.domain.precheckout.PreCheckoutResponse

internal interface PreCheckoutResponseRepository {
    suspend fun savePreCheckoutSubscriptionResponse(preCheckoutResponse: PreCheckoutResponse)
    suspend fun getPreCheckoutSubscriptionResponse(): PreCheckoutResponse
}
