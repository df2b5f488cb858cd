/*
 * Serves stored purchases from CacheManagerRepository and derives lookups from them. Every query
 * rereads the full list through getAll, so results reflect the latest savePurchases call.
 */
package com.selvoro.globovendassdk.domain.usecases.impl

import com.selvoro.globovendassdk.core.domain.cache.CacheManagerRepository
import com.selvoro.globovendassdk.domain.model.billing.Purchase
import com.selvoro.globovendassdk.domain.model.eligible.CurrentToken
import com.selvoro.globovendassdk.domain.usecases.PurchaseUseCase

class PurchaseUseCaseImpl(
    private val repository: CacheManagerRepository
) : PurchaseUseCase {

    /**
     * Flattens purchases into one entry per sku. A purchase with skus [a, b] and token t yields
     * (a, t) and (b, t), and a purchase with no skus contributes nothing.
     */
    override suspend fun currentTokenFactory(): List<CurrentToken> {
        return getAll()
            .flatMap { purchase ->
                purchase.skus.map { sku ->
                    CurrentToken(
                        sku = sku,
                        currentToken = purchase.purchaseToken
                    )
                }
            }
    }

    /**
     * Returns null both when no purchase lists the product and when the matching purchase's token
     * is null or empty.
     */
    override suspend fun getPurchaseToken(productId: String): String? {
        return with(getPurchaseWithProductId(productId)) {
            if (!this?.purchaseToken.isNullOrEmpty()) this?.purchaseToken
            else null
        }
    }

    override suspend fun getPurchaseWithProductId(productId: String): Purchase? {
        // Matches in repository order, so if two purchases list the same sku, the earlier one
        // wins.
        return getAll().firstOrNull { productId in it.skus }
    }

    override suspend fun getAll(): List<Purchase> {
        return repository.findAll()
    }

    override suspend fun savePurchases(purchases: List<Purchase>) {
        repository.savePurchases(purchases)
    }

}
