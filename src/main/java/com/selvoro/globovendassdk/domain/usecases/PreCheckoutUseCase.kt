/*
 * Builds a PreCheckoutRequest from a User plus product, geo country, origin, draft cart and source
 * identity strings, and sends such a request through precheckout. The result is the domain.model
 * PreCheckoutResponse with ScreenMessage as the second DataResponse type.
 */
package com.selvoro.globovendassdk.domain.usecases

import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.ScreenMessage
import com.selvoro.globovendassdk.domain.model.User
import com.selvoro.globovendassdk.domain.model.precheckout.PreCheckoutRequest
import com.selvoro.globovendassdk.domain.model.precheckout.PreCheckoutResponse

interface PreCheckoutUseCase {
    /**
     * Not suspend. Every field is required; callers pass "" where a session value is missing.
     */
    fun createPreCheckoutRequest(
        user: User,
        productId: String,
        countryGeo: String,
        originId: String,
        draftCartId: String,
        sourceIdentity: String
    ): PreCheckoutRequest
    /**
     * Takes the request type that createPreCheckoutRequest produces; UpdateUserUseCase.updateUser
     * takes the same type.
     */
    suspend fun precheckout(preCheckoutRequest: PreCheckoutRequest): DataResponse<PreCheckoutResponse, ScreenMessage>
}
