/*
 * Request body confirming a subscription product change; only token may be null, and every other
 * field is required.
 */
package com.selvoro.globovendassdk.data.dto

data class SubscriptionConfirmationRequestDTO(
    val obdeRix: String,
    val currentProduct: String,
    val newProduct: String,
    val token: String?,
    val operationType: String,
    val channel: String,
    val contractAccepted: Boolean
)
