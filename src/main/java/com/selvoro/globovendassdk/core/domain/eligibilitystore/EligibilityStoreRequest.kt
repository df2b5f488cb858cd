/*
 * Pairs a SKU with a token for an eligibility check; build is a named-argument factory.
 */
package com.selvoro.globovendassdk.core.domain.eligibilitystore

data class EligibilityStoreRequest(
    val sku: String,
    val token: String
) {
    companion object {
        fun build(sku: String, token: String): EligibilityStoreRequest =
            EligibilityStoreRequest(sku = sku, token = token)
    }
}
