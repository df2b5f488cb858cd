/*
 * Keeps the SDK's cached state in a SalesDataBase through its DAOs: purchases, authenticated user,
 * draft cart, eligibility, instance id, session and token. Every read and write uses the row keyed
 * 0. Purchases and eligibility are stored as Gson JSON strings, and the other types pass through
 * convertToEntity and convertToModel. Every method catches any Exception and prints it; a failed
 * read then returns an empty or default value, and a failed write does nothing more, so callers
 * never see the error. A read made before its matching save gets a null row, and the !! on that
 * row throws, so the default is returned.
 */
package com.selvoro.globovendassdk.core.data.cache

import com.selvoro.globovendassdk.core.data.cache.entity.EligibleEntity
import com.selvoro.globovendassdk.core.data.cache.entity.InstanceIdEntity
import com.selvoro.globovendassdk.core.data.cache.entity.PurchaseEntity
import com.selvoro.globovendassdk.core.domain.cache.CacheManagerRepository
import com.selvoro.globovendassdk.core.domain.cache.model.Token
import com.selvoro.globovendassdk.domain.model.AuthenticatedUser
import com.selvoro.globovendassdk.domain.model.Session
import com.selvoro.globovendassdk.domain.model.billing.Purchase
import com.selvoro.globovendassdk.domain.model.eligible.DraftCartCart
import com.selvoro.globovendassdk.domain.model.eligible.Eligible
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The same Gson instance writes purchases and eligibility on save and parses them on read, so it
 * must handle Purchase and Eligible both ways.
 */
internal class CacheManagerRepositoryImpl(
    private val database: SalesDataBase,
    private val gson: Gson
): CacheManagerRepository {

    override suspend fun findAll(): List<Purchase> =
        try {
            // The stored JSON is parsed as a list of Purchase. If it holds the literal null,
            // fromJson returns null and the elvis gives an empty list; malformed JSON throws and
            // is caught below.
            database.purchaseDao().getPurchase(0)!!.purchaseList.let { value ->
                gson.fromJson<List<Purchase>?>(
                    value, object : TypeToken<ArrayList<Purchase?>?>() {}.type
                ) ?: listOf()
            }
        } catch (e: Exception) {
            println(e.toString())
            listOf()
        }

    override suspend fun getAuthenticatedUser(): AuthenticatedUser=
        try{
            // With no stored user, the !! throws and the catch returns an AuthenticatedUser built
            // from five empty strings.
            database.authenticateUserDao().getUser(0)!!.convertToModel()
        }catch (e: Exception) {
            println(e.toString())
            AuthenticatedUser("","","","","")
        }

    override suspend fun getDraftCartCart(): DraftCartCart =
        try {
            database.draftCartCartDao().getDraftCartCart(0)!!.convertToModel()
        }catch (e: Exception) {
            println(e.toString())
            DraftCartCart("")
        }

    override suspend fun getEligible(): Eligible? =
        try {
            database.eligibleDao().getEligible(0)!!.eligibleValue.let {
                // A missing row or unparseable JSON yields null here, not a default Eligible.
                gson.fromJson(it, Eligible::class.java)
            }
        }catch (e: Exception) {
            println(e.toString())
            null
        }

    override suspend fun getInstanceId(): String =
        try {
            // The empty string returned on failure means callers cannot tell a missing id from one
            // saved as empty.
            database.instanceIdDao().getInstanceId(0)!!.instanceId
        }catch (e: Exception) {
            println(e.toString())
            ""
        }

    override suspend fun getSession(): Session =
        try {
            database.sessionDao().getSession(0)!!.convertToModel()
        }catch (e: Exception) {
            println(e.toString())
            Session()
        }

    override suspend fun getToken(): Token =
        try {
            database.tokenDao().getToken(0)!!.convertToModel()
        }catch (e: Exception) {
            println(e.toString())
            Token("","")
        }

    override suspend fun saveAuthenticateUser(authenticatedUser: AuthenticatedUser) {
        try {
            database.authenticateUserDao().saveAuthenticateUser(authenticatedUser.convertToEntity())
        }catch (e: Exception) {
            println(e.toString())
        }
    }

    override suspend fun saveDraftCartCart(draftCartCart: DraftCartCart) {
        try {
            database.draftCartCartDao().saveDraftCartCart(draftCartCart.convertToEntity())
        }catch (e: Exception) {
            println(e.toString())
        }
    }

    override suspend fun saveEligible(element: Eligible) {
        try {
            // The whole Eligible is turned into JSON and stored under key 0, the same key
            // getEligible reads.
            database.eligibleDao().saveEligible(EligibleEntity(0,gson.toJson(element).toString()))
        }catch (e: Exception) {
            println(e.toString())
        }
    }

    override suspend fun saveInstanceId(instanceId: String) {
        try {
            database.instanceIdDao().saveInstanceId(InstanceIdEntity(0, instanceId))
        }catch (e: Exception) {
            println(e.toString())
        }
    }

    override suspend fun savePurchases(list: List<Purchase>) {
        try {
            // The whole list goes into one row as a single JSON string, which findAll later parses
            // back as one list.
            database.purchaseDao().savePurchase(PurchaseEntity(0,gson.toJson(list).toString()))
        }catch (e: Exception) {
            println(e.toString())
        }
    }

    override suspend fun saveSalesPlatformActive(salesPlatformActive: String) {
        try {
            // The stored session is read first. If none exists, the !! throws and nothing is
            // saved, so a session must already be stored for the new platform value to be kept.
            val session = database.sessionDao().getSession(0)!!.convertToModel()
            // Copy of the stored session with only the active sales platform replaced
            val updateToPlatformActive = session.copy(salesPlatformActive = salesPlatformActive)
            database.sessionDao().saveSession(updateToPlatformActive.convertToEntity())
        }catch (e: Exception) {
            println(e.toString())
        }
    }

    override suspend fun saveSession(session: Session) {
        try {
            database.sessionDao().saveSession(session.convertToEntity())
        }catch (e: Exception) {
            println(e.toString())
        }
    }

    override suspend fun saveToken(token: Token) {
        try {
            database.tokenDao().saveToken(token.convertToEntity())
        }catch (e: Exception) {
            println(e.toString())
        }
    }
}
