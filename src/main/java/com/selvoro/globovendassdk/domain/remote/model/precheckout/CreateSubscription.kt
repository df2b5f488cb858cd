/*
 * Defines the subscription part of a pre-checkout request; unless a caller overrides them,
 * sourceIdentity defaults to "mobile" and optInContract to true.
 */
package com.selvoro.globovendassdk.domain.remote.model.precheckout

import com.selvoro.globovendassdk.domain.cache.model.CurrentToken

internal data class CreateSubscription(
    val obdeRix: String,
    val originId: String? = null,
    val skuProductId: String,
    val sourceIdentity: String = "mobile",
    val optInContract: Boolean? = true,
    val currentTokens: List<CurrentToken>
)
