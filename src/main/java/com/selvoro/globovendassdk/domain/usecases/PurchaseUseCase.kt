/*
 * Suspending save and read of Purchase lists, per-product lookups of a Purchase or its token that
 * can return null, and a CurrentToken factory.
 */
package com.selvoro.globovendassdk.domain.usecases

import com.selvoro.globovendassdk.domain.model.billing.Purchase
import com.selvoro.globovendassdk.domain.model.eligible.CurrentToken

interface PurchaseUseCase {
    suspend fun savePurchases(purchases: List<Purchase>)
    /**
     * Its List<CurrentToken> matches the currentTokens parameter of
     * EligibleUseCase.createEligibleResquest.
     */
    suspend fun currentTokenFactory(): List<CurrentToken>
    suspend fun getPurchaseWithProductId(productId: String): Purchase?
    suspend fun getAll(): List<Purchase>
    suspend fun getPurchaseToken(productId: String): String?
}
