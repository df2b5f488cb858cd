/*
 * Declares the pre-checkout entry point, called as a function with the user, product, geo country,
 * origin and current tokens.
 */
package com.selvoro.globovendassdk.core.domain.precheckout

import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.ScreenMessage
import com.selvoro.globovendassdk.domain.model.User
import com.selvoro.globovendassdk.domain.model.eligible.CurrentToken

interface PreCheckoutUseCase {
    /**
     * Overrides inherit the "mobile" default for sourceIdentity, since Kotlin forbids redeclaring
     * defaults on them.
     */
    suspend operator fun invoke(
        user: User,
        productId: String,
        geoCountry: String,
        originId: String,
        sourceIdentity: String = "mobile",
        currentTokens: List<CurrentToken>
    ): DataResponse<PreCheckoutResponse, ScreenMessage>
}
