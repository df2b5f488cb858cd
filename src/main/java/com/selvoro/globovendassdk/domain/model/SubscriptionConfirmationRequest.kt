/*
 * Carries the data needed to confirm a subscription change from currentProduct to newProduct,
 * along with the channel and whether the contract was accepted; only token may be null.
 */
package com.selvoro.globovendassdk.domain.model

data class SubscriptionConfirmationRequest(
    val obdeRix: String,
    val currentProduct: String,
    val newProduct: String,
    val token: String?,
    val operationType: String,
    val channel: String,
    val contractAccepted: Boolean,
) {

    companion object {
        fun create(
            obdeRix: String,
            currentProduct: String,
            newProduct: String,
            token: String?,
            operationType: String,
            channel: String,
            contractAccepted: Boolean,
        ): SubscriptionConfirmationRequest {
            // Arguments are passed by position, so reordering the constructor parameters would
            // silently swap same-typed values.
            return SubscriptionConfirmationRequest(obdeRix, currentProduct, newProduct, token, operationType, channel, contractAccepted)
        }
    }
}
