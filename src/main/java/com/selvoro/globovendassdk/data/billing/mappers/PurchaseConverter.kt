/*
 * Converts purchases between the billing library and the domain model: to the library by
 * rebuilding from the stored JSON and signature, to the domain by copying each field.
 */
package com.selvoro.globovendassdk.data.billing.mappers

import com.android.billingclient.api.Purchase
import com.selvoro.globovendassdk.domain.billing.model.Purchase as DomainPurchase

/**
 * Only originalJson and signature are passed, so every other library field comes from parsing that
 * JSON.
 */
internal fun DomainPurchase.convertToDTO(): Purchase {
    return Purchase(originalJson, signature)
}

fun List<Purchase>.convertToModel(): List<DomainPurchase> {
    return map { it.convertToModel() }
}

fun Purchase.convertToModel(): DomainPurchase {
    val purchaseState = purchaseState
    val quantity = quantity
    // cleanHash is the String hash of the raw JSON, so identical JSON gives equal values, though
    // different purchases can collide.
    val cleanHash = originalJson.hashCode()
    val purchaseTime = purchaseTime

    val accountInfoModel = accountIdentifiers?.convert()

    val developerPayload = developerPayload
    // A null order id becomes an empty string in the domain model.
    val orderId = orderId.orEmpty()
    val packageName = packageName
    val token = purchaseToken
    val productIds = products
    val skus = skus
    val isAcknowledged = isAcknowledged
    val isAutoRenewing = isAutoRenewing

    // Arguments are positional, so their order must match the DomainPurchase constructor.
    return DomainPurchase(
        purchaseState,
        quantity,
        cleanHash,
        purchaseTime,
        accountInfoModel,
        developerPayload,
        orderId,
        originalJson,
        packageName,
        token,
        signature,
        productIds,
        skus,
        isAcknowledged,
        isAutoRenewing
    )
}
