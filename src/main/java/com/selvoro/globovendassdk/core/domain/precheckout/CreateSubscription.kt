/*
 * Holds the data that asks for a subscription to one SKU product, tied to the user's tokens.
 */
package com.selvoro.globovendassdk.core.domain.precheckout

import com.selvoro.globovendassdk.domain.model.eligible.CurrentToken

/**
 * sourceIdentity defaults to "mobile" and optInContract to true when a caller omits them.
 */
data class CreateSubscription(
    val obdeRix: String,
    val originId: String? = null,
    val skuProductId: String,
    val sourceIdentity: String = "mobile",
    val optInContract: Boolean? = true,
    val currentTokens: List<CurrentToken>
)
