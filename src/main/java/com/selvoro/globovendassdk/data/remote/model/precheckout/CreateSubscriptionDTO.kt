/*
 * Subscription part of a pre-checkout request: a product SKU plus the caller's current tokens.
 */
package com.selvoro.globovendassdk.data.remote.model.precheckout

import com.selvoro.globovendassdk.data.cache.dto.elegible.CurrentTokenDTO

/**
 * Callers that omit them get sourceIdentity "mobile" and optInContract true.
 */
data class CreateSubscriptionDTO(
    val obdeRix: String,
    val originId: String? = null,
    val skuProductId: String,
    val sourceIdentity: String = "mobile",
    val optInContract: Boolean? = true,
    val currentTokens: List<CurrentTokenDTO>
)
