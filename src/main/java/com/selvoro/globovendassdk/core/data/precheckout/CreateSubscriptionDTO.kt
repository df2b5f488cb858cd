/*
 * Subscription-creation data for a SKU with current tokens; sourceIdentity defaults to "mobile",
 * optInContract to true and originId to null.
 */
package com.selvoro.globovendassdk.core.data.precheckout

import com.selvoro.globovendassdk.data.dto.elegible.CurrentTokenDTO

data class CreateSubscriptionDTO(
    val obdeRix: String,
    val originId: String? = null,
    val skuProductId: String,
    val sourceIdentity: String = "mobile",
    val optInContract: Boolean? = true,
    val currentTokens: List<CurrentTokenDTO>
)
