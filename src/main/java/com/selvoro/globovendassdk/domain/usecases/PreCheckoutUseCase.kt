package com.selvoro.globovendassdk.domain.usecases

import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.ScreenMessage
import com.selvoro.globovendassdk.domain.model.User
import com.selvoro.globovendassdk.domain.model.precheckout.PreCheckoutRequest
import com.selvoro.globovendassdk.domain.model.precheckout.PreCheckoutResponse

internal interface PreCheckoutUseCase {
    /**
     * Not suspend. Only user and productId are required; the four optional fields default to null.
     */
    fun createPreCheckoutRequest(
        user: User,
        productId: String,
        countryGeo: String? = null,
        originId: String? = null,
        draftCartId: String? = null,
        sourceIdentity: String? = null
    ): PreCheckoutRequest
    suspend fun precheckout(preCheckoutRequest: PreCheckoutRequest): DataResponse<PreCheckoutResponse, ScreenMessage>
}
