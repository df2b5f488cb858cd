/*
 * Sends purchase recovery to the Google billing repository and all other reads and writes to the
 * local repository. Recovery does not store its result, so a caller must pass the purchases to
 * savePurchases before the lookups can see them. Each lookup reloads the full stored list through
 * getAll.
 */
package com.selvoro.globovendassdk.domain.cache.usecases.impl

import com.selvoro.globovendassdk.domain.billing.model.BillingResult
import com.selvoro.globovendassdk.domain.billing.model.Purchase
import com.selvoro.globovendassdk.domain.billing.repository.GoogleBillingRepository
import com.selvoro.globovendassdk.domain.cache.model.CurrentToken
import com.selvoro.globovendassdk.domain.cache.repositories.LocalRepository
import com.selvoro.globovendassdk.domain.cache.usecases.SubscriptionRepository
import com.selvoro.globovendassdk.domain.model.Result

class SubscriptionRepositoryImpl(
    private val localRepository: LocalRepository,
    private val googleBillingRepository: GoogleBillingRepository
): SubscriptionRepository {

    override suspend fun recoverSubscription(): Result<List<Purchase>, BillingResult> {
        return googleBillingRepository.queryPurchasesAsync()
    }

    override suspend fun savePurchases(purchases: List<Purchase>) {
        return localRepository.savePurchases(purchases)
    }

    override suspend fun getAll(): List<Purchase> {
        return localRepository.findAll()
    }

    override suspend fun getPurchaseWithProductId(productId: String?): Purchase? {
        // Returns the first stored purchase whose skus contain productId, or null when none does.
        return getAll().firstOrNull { it.skus.contains(productId) }
    }

    override suspend fun getPurchaseToken(productId: String?): String? {
        // Turns an empty token into null, so null means either no matching purchase or no usable
        // token.
        return getPurchaseWithProductId(productId)
            ?.run { purchaseToken.takeIf { it.isNullOrEmpty().not() } }
    }

    override suspend fun currentTokenFactory(): List<CurrentToken> {
        // Adds one entry for each SKU of each purchase, so a purchase with skus [a, b] and token t
        // gives (a, t) and (b, t).
        return mutableListOf<CurrentToken>().also {
            val purchases = getAll()
            purchases.forEach { purchase ->
                purchase.skus.forEach { currentToken ->
                    it.add(CurrentToken(sku = currentToken, currentToken = purchase.purchaseToken))
                }
            }
        }
    }

}
