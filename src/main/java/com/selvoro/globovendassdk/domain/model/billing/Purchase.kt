/*
 * Holds one purchase's store fields plus mutable subscription state that can be filled in after
 * construction.
 */
package com.selvoro.globovendassdk.domain.model.billing

import java.util.Date

/**
 * Default flags are computed once, at construction: expired true with paymentState 0 gives
 * isInHold true, and isAutoRenewing false gives isCancelled true; later edits to those fields do
 * not update them.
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
    var isInHold: Boolean = (expired && paymentState != null && paymentState == 0L),
    var isCancelled: Boolean = !isAutoRenewing
)
