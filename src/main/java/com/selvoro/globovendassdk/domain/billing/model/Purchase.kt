package com.selvoro.globovendassdk.domain.billing.model

import java.util.Date

/**
 * Defaults for isInHold and isCancelled are computed once, from the constructor arguments. Later
 * assignments to expired or paymentState do not recompute them.
 */
data class Purchase(
    val purchaseState: Int,
    val quantity: Int,
    val hashCode: Int,
    val purchaseTime: Long,
    val accountIdentifiers: AccountIdentifiers?,
    val developerPayload: String,
    val orderId: String,
    val originalJson: String,
    val packageName: String,
    val purchaseToken: String,
    val signature: String,
    val skus: List<String>,
    val products: List<String>,
    val isAcknowledged: Boolean,
    val isAutoRenewing: Boolean,
    var expired: Boolean = false,
    var expiryTime: Date? = null,
    var associatedEmail: String? = null,
    var paymentState: Long? = null,
    /** Defaults to true only for an expired purchase whose payment state is 0. */
    var isInHold: Boolean = expired && paymentState != null && paymentState == 0L,
    /** Defaults to true when the purchase is not auto renewing. */
    var isCancelled: Boolean = !isAutoRenewing,
)
