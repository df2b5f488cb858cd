/*
 * Reads and writes cached purchases through the local repository and derives lookups from them. It
 * can give a flat list of sku/token pairs, or the purchase or token for one product id. Each
 * lookup calls getAll again, so every call reads the repository afresh.
 */
package com.selvoro.globovendassdk.domain.cache.usecases.impl

import com.selvoro.globovendassdk.domain.billing.model.Purchase
import com.selvoro.globovendassdk.domain.cache.model.CurrentToken
import com.selvoro.globovendassdk.domain.cache.repositories.LocalRepository
import com.selvoro.globovendassdk.domain.cache.usecases.PurchaseUseCase

class PurchaseUseCaseImpl(private val repository: LocalRepository) : PurchaseUseCase {

    override suspend fun getAll(): List<Purchase> = repository.findAll()

    override suspend fun savePurchases(purchases: List<Purchase>) {
        repository.savePurchases(purchases)
    }

    /**
     * Adds one CurrentToken per sku, in purchase order. A purchase with skus [a, b] and token t
     * gives (a, t) and (b, t). An empty cache gives an empty list.
     */
    override suspend fun currentTokenFactory(): List<CurrentToken> {
        val currentPurchasedSkuPurchaseTokenPairList = mutableListOf<CurrentToken>()
        getAll().forEach { purchase ->
            purchase.skus.onEach { sku ->
                currentPurchasedSkuPurchaseTokenPairList.add(
                    CurrentToken(sku, purchase.purchaseToken)
                )
            }
        }
        return currentPurchasedSkuPurchaseTokenPairList
    }

    override suspend fun getPurchaseToken(productId: String?): String? {
        val purchase = getPurchaseWithProductId(productId)
        val purchaseToken = purchase?.purchaseToken
        // An empty token is treated like a missing purchase, so callers only ever get a usable
        // token or null.
        return if (purchaseToken != null && purchaseToken.isNotEmpty() && purchase != null) {
            purchase.purchaseToken
        } else {
            null
        }
    }

    /**
     * If several cached purchases list the id, the first in repository order wins.
     */
    override suspend fun getPurchaseWithProductId(productId: String?): Purchase? =
        getAll().firstOrNull { it.skus.contains(productId) }
}
