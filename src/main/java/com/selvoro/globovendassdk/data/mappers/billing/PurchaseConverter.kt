package com.selvoro.globovendassdk.data.mappers.billing

import billing.AccountIdentifiersDto
import com.android.billingclient.api.Purchase

/**
 * Keeps input order. An empty input gives an empty list.
 */
fun List<Purchase>.convertToModel(): List<com.selvoro.globovendassdk.domain.model.billing.Purchase> {
    val list = mutableListOf<com.selvoro.globovendassdk.domain.model.billing.Purchase>()
    forEach {
        list.add(it.convertToModel())
    }
    return list
}

/**
 * purchaseState 4 maps to 2, and any other value, including a missing one, maps to 1. Quantity
 * defaults to 1 and acknowledged to true. The token falls back to purchaseToken.
 */
fun Purchase.convertToModel(): com.selvoro.globovendassdk.domain.model.billing.Purchase =
    com.selvoro.globovendassdk.domain.model.billing.Purchase(
        if (c.optInt("purchaseState", 1) != 4) 1 else 2,
        c.optInt("quantity", 1),
        hashCode(),
        c.optLong("purchaseTime"),
        run {
            val obfuscatedAccountId = c.optString("obfuscatedAccountId")
            val obfuscatedProfileId = c.optString("obfuscatedProfileId")
            val accountIdentifiers: AccountIdentifiersDto? =
                if (obfuscatedAccountId != null || obfuscatedProfileId != null)
                    AccountIdentifiersDto(obfuscatedAccountId, obfuscatedProfileId)
                else
                    null
            accountIdentifiers?.convert()
        },
        c.optString("developerPayload"),
        c.optString("orderId"),
        a,
        c.optString("packageName"),
        c.optString("token", c.optString("purchaseToken")),
        b,
        a(),
        a(),
        c.optBoolean("acknowledged", true),
        c.optBoolean("autoRenewing")
    )

/**
 * Rebuilt from the original JSON and the signature only, so edits to other model fields are not
 * carried over.
 */
fun com.selvoro.globovendassdk.domain.model.billing.Purchase.convertToDTO(): Purchase =
    Purchase(this.originalJson, this.signature)
