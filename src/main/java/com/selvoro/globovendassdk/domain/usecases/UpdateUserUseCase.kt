/*
 * Internal; builds a PreCheckoutRequest and sends it through updateUser, which returns
 * DataResponse<Unit, String> rather than a PreCheckoutResponse.
 */
package com.selvoro.globovendassdk.domain.usecases

import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.User
import com.selvoro.globovendassdk.domain.model.precheckout.PreCheckoutRequest

internal interface UpdateUserUseCase {
    /**
     * Not suspend; its parameter list matches PreCheckoutUseCase.createPreCheckoutRequest one for
     * one.
     */
    fun createPreCheckoutRequest(
        user: User,
        productId: String,
        countryGeo: String,
        originId: String,
        draftCartId: String,
        sourceIdentity: String
    ): PreCheckoutRequest
    suspend fun updateUser(preCheckoutRequest: PreCheckoutRequest): DataResponse<Unit, String>
}
