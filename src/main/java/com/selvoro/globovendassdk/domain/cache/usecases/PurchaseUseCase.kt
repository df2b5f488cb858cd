/*
 * Declares suspend operations for reading, saving and looking up cached purchases and their tokens
 * by product id; implementations decide storage and what null ids return.
 */
package com.selvoro.globovendassdk.domain.cache.usecases

import com.selvoro.globovendassdk.domain.billing.model.Purchase
import com.selvoro.globovendassdk.domain.cache.model.CurrentToken

interface PurchaseUseCase {
    suspend fun getAll(): List<Purchase>
    suspend fun currentTokenFactory(): List<CurrentToken>
    suspend fun savePurchases(purchases: List<Purchase>)
    suspend fun getPurchaseWithProductId(productId: String?): Purchase?
    suspend fun getPurchaseToken(productId: String?): String?
}
