/*
 * Builds pre-checkout requests and sends them through PreCheckoutRepository. A caller first builds
 * the request with createPreCheckoutRequest, then passes it to precheckout.
 */
package com.selvoro.globovendassdk.domain.usecases.impl

import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.ScreenMessage
import com.selvoro.globovendassdk.domain.model.User
import com.selvoro.globovendassdk.domain.model.precheckout.PreCheckoutRequest
import com.selvoro.globovendassdk.domain.model.precheckout.PreCheckoutResponse
import com.selvoro.globovendassdk.domain.repositories.PreCheckoutRepository
import com.selvoro.globovendassdk.domain.usecases.PreCheckoutUseCase

class PreCheckoutUseCaseImpl(
    private val repository: PreCheckoutRepository
) : PreCheckoutUseCase {

    /**
     * Delegates to PreCheckoutRequestFactory, so the build step stays synchronous and makes no
     * repository call.
     */
    override fun createPreCheckoutRequest(
        user: User,
        productId: String,
        countryGeo: String,
        originId: String,
        draftCartId: String,
        sourceIdentity: String
    ): PreCheckoutRequest = PreCheckoutRequestFactory.create(
        user,
        productId,
        countryGeo,
        originId,
        draftCartId,
        sourceIdentity
    )

    /**
     * The request is passed through unchanged, and the repository's DataResponse is returned as
     * is, with no mapping or retry.
     */
    override suspend fun precheckout(
        preCheckoutRequest: PreCheckoutRequest
    ): DataResponse<PreCheckoutResponse, ScreenMessage> =
        repository.precheckout(preCheckoutRequest)
}
