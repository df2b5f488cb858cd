/*
 * Converts purchases between the billing library and the domain model. Going to the model copies
 * every field, while going back rebuilds the library purchase from its original JSON and signature
 * alone.
 */
package com.selvoro.globovendassdk.data.mappers.billing

import com.android.billingclient.api.Purchase

/**
 * Keeps the input order; an empty list gives an empty list.
 */
fun List<Purchase>.convertToModel(): List<com.selvoro.globovendassdk.domain.model.billing.Purchase> {
    val list = mutableListOf<com.selvoro.globovendassdk.domain.model.billing.Purchase>()
    forEach {
        list.add(it.convertToModel())
    }
    return list
}

/**
 * The model takes the billing library's purchase fields in its constructor's order; hashCode is the
 * purchase's own (its original JSON's).
 */
fun Purchase.convertToModel(): com.selvoro.globovendassdk.domain.model.billing.Purchase =
    com.selvoro.globovendassdk.domain.model.billing.Purchase(
        purchaseState,
        quantity,
        hashCode(),
        purchaseTime,
        accountIdentifiers?.convert(),
        developerPayload,
        orderId.orEmpty(),
        originalJson,
        packageName,
        purchaseToken,
        signature,
        skus,
        products,
        isAcknowledged,
        isAutoRenewing
    )

/**
 * Other domain fields are dropped; the library re-reads them from originalJson and throws
 * JSONException when it is malformed.
 */
fun com.selvoro.globovendassdk.domain.model.billing.Purchase.convertToDTO(): Purchase =
    Purchase(this.originalJson, this.signature)
