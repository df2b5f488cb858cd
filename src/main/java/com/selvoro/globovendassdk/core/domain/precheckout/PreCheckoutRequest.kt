package com.selvoro.globovendassdk.core.domain.precheckout

import com.selvoro.globovendassdk.domain.model.User
import com.selvoro.globovendassdk.domain.model.eligible.CurrentToken

/**
 * formRegister may be null, but createSubscription is always required.
 */
data class PreCheckoutRequest(
    val formRegister: FormRegister?,
    val createSubscription: CreateSubscription,
) {
    companion object {
        /**
         * Both parts come from the same user. geoCountry goes only into formRegister, and the
         * other arguments only into createSubscription.
         */
        fun build(user: User,
                  productId: String,
                  geoCountry: String,
                  originId: String,
                  sourceIdentity: String,
                  currentTokens: List<CurrentToken>
        ) = PreCheckoutRequest(
            formRegister = user.toFormRegisterV2(geoCountry = geoCountry),
            createSubscription = user.getCreateSubscriptionV2(
                skuProductId = productId,
                originId = originId,
                sourceIdentity = sourceIdentity,
                currentTokens = currentTokens
            )

        )
    }
}
