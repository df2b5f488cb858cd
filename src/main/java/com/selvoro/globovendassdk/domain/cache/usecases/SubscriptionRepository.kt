/*
 * Declares purchase access that pairs a billing-side recovery call, returning either purchases or
 * a BillingResult, with stored purchases looked up by product id or flattened into per-SKU tokens.
 */
package com.selvoro.globovendassdk.domain.cache.usecases

import com.selvoro.globovendassdk.domain.billing.model.BillingResult
import com.selvoro.globovendassdk.domain.billing.model.Purchase
import com.selvoro.globovendassdk.domain.cache.model.CurrentToken
import com.selvoro.globovendassdk.domain.model.Result

interface SubscriptionRepository {
    suspend fun recoverSubscription(): Result<List<Purchase>, BillingResult>
    suspend fun savePurchases(purchases: List<Purchase>)
    suspend fun getPurchaseWithProductId(productId: String?): Purchase?
    suspend fun getAll(): List<Purchase>
    suspend fun getPurchaseToken(productId: String?): String?
    suspend fun currentTokenFactory(): List<CurrentToken>
}
