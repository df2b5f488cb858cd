/*
 * Runs pre-checkout by packing every argument into one PreCheckoutRequest and handing it to the
 * repository, whose DataResponse it returns unchanged.
 */
package com.selvoro.globovendassdk.core.domain.precheckout

import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.ScreenMessage
import com.selvoro.globovendassdk.domain.model.User
import com.selvoro.globovendassdk.domain.model.eligible.CurrentToken

internal class PreCheckoutUseCaseImpl(
    private val repository: PreCheckoutRepository,
) : PreCheckoutUseCase {

    /**
     * Adds no validation, mapping or error handling, so success values and ScreenMessage failures
     * come straight from the repository's precheckout call.
     */
    override suspend operator fun invoke(
        user: User,
        productId: String,
        geoCountry: String,
        originId: String,
        sourceIdentity: String,
        currentTokens: List<CurrentToken>
    ): DataResponse<PreCheckoutResponse, ScreenMessage> =
        repository.precheckout(
            request = PreCheckoutRequest.build(user, productId, geoCountry, originId, sourceIdentity, currentTokens)
        )
}
