/*
 * Request that pairs a sku with a token.
 */
package com.selvoro.globovendassdk.domain.remote.model

data class EligibilityStoreRequest(
    val sku: String,
    val token: String
) {
    companion object {
        /**
         * Forwards both arguments to the constructor unchanged, with no checks or defaults.
         */
        fun build(sku: String, token: String): EligibilityStoreRequest {
            return EligibilityStoreRequest(
                sku = sku,
                token = token
            )
        }
    }
}
