/*
 * Request body naming the channel, the product and the caller's current tokens per SKU.
 */
package com.selvoro.globovendassdk.domain.model.eligible

data class EligibleRequest(
    val channel: String,
    val obdeRix: String,
    val product: String,
    val currentTokens: List<CurrentToken>
) {
    companion object {
        const val CHANNEL = "GOOGLE"
        /**
         * Copies its four arguments into the constructor with no checks or defaults; channel comes
         * from the caller, not from CHANNEL.
         */
        fun create(
            channel: String,
            obdeRix: String,
            product: String,
            currentTokens: List<CurrentToken>,
        ): EligibleRequest {
            return EligibleRequest(
                channel = channel,
                obdeRix = obdeRix,
                product = product,
                currentTokens = currentTokens
            )
        }
    }
}
