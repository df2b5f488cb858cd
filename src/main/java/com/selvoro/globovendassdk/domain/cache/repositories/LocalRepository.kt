/*
 * Declares suspending storage for the authenticated user, the basket, the session and purchases,
 * with purchases written as a list and read back whole through findAll.
 */
package com.selvoro.globovendassdk.domain.cache.repositories

import com.selvoro.globovendassdk.domain.billing.model.Purchase
import com.selvoro.globovendassdk.domain.model.AuthenticatedUser
import com.selvoro.globovendassdk.domain.model.Basket
import com.selvoro.globovendassdk.domain.model.Session

interface LocalRepository {

    suspend fun saveAuthenticateUser(authenticatedUser: AuthenticatedUser)

    suspend fun getAuthenticatedUser(): AuthenticatedUser?

    suspend fun savePurchases(purchases: List<Purchase>)

    suspend fun saveBasket(basket: Basket)

    suspend fun getBasket(): Basket?

    suspend fun getSession(): Session?

    suspend fun saveSession(session: Session)

    /**
     * SubscriptionRepositoryImpl filters this whole list for its product and token lookups.
     */
    suspend fun findAll(): List<Purchase>
}
