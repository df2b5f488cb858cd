package com.selvoro.globovendassdk.core.domain.cache

import com.selvoro.globovendassdk.core.domain.cache.model.Token
import com.selvoro.globovendassdk.domain.model.AuthenticatedUser
import com.selvoro.globovendassdk.domain.model.Session
import com.selvoro.globovendassdk.domain.model.billing.Purchase
import com.selvoro.globovendassdk.domain.model.eligible.DraftCartCart
import com.selvoro.globovendassdk.domain.model.eligible.Eligible

/**
 * Every getter but getEligible returns a non-null type, so an implementation must either return a value or throw
 * when nothing was saved.
 */
interface CacheManagerRepository {

    // salvar/recuperar eligible
    suspend fun saveEligible(element: Eligible)
    suspend fun getEligible(): Eligible?

    // salvar/recuperar draft cart cart
    suspend fun saveDraftCartCart(draftCartCart: DraftCartCart)
    suspend fun getDraftCartCart(): DraftCartCart

    // salvar/recuperar authenticatedUser
    suspend fun saveAuthenticateUser(authenticatedUser: AuthenticatedUser)
    suspend fun getAuthenticatedUser(): AuthenticatedUser

    // salvar/recuperar sessao
    suspend fun saveSession(session: Session)
    suspend fun getSession(): Session

    suspend fun saveInstanceId(instanceId: String)
    suspend fun getInstanceId(): String

    // salvar token
    suspend fun saveToken(token : Token)

    // recuperar token
    suspend fun getToken() : Token
    suspend fun findAll(): List<Purchase>
    suspend fun savePurchases(purchases: List<Purchase>)
    suspend fun saveSalesPlatformActive(salesPlatformActive: String)


}
