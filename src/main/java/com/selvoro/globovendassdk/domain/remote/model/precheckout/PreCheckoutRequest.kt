package com.selvoro.globovendassdk.domain.remote.model.precheckout

import com.selvoro.globovendassdk.domain.cache.model.CurrentToken
import com.selvoro.globovendassdk.domain.model.User

internal data class PreCheckoutRequest(
    val formRegister: FormRegister?,
    val createSubscription: CreateSubscription
) {

    internal companion object {

        fun build(
            user: User?, productId: String, geoCountry: String,
            originId: String, sourceIdentity: String, currentTokens: List<CurrentToken>
        ): PreCheckoutRequest {
            // user may be null here, so toFormRegisterV2 and getCreateSubscriptionV2 must accept a
            // nullable receiver and handle the null case themselves.
            return PreCheckoutRequest(
                user.toFormRegisterV2(geoCountry),
                user.getCreateSubscriptionV2(productId, originId, sourceIdentity, currentTokens)
            )
        }
    }
}
