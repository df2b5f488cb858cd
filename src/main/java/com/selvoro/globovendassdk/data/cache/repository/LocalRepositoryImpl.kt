/*
 * Stores the session, basket, authenticated user and purchase list. Each one is turned into JSON
 * with one shared Gson and the string is passed to the data source for that type; reads parse
 * those strings back. Every get and save works the same way: it parses or serializes inside a try
 * block and logs any exception at debug level. Failed reads return null, or an empty list for
 * purchases, and failed writes are only logged, so no method throws to its caller.
 */
package com.selvoro.globovendassdk.data.cache.repository

import android.annotation.SuppressLint
import android.util.Log
import com.selvoro.globovendassdk.data.cache.datasource.AuthenticatedUserDataSource
import com.selvoro.globovendassdk.data.cache.datasource.BasketDataSource
import com.selvoro.globovendassdk.data.cache.datasource.GooglePurchaseDataSource
import com.selvoro.globovendassdk.data.cache.datasource.SessionDataSource
import com.selvoro.globovendassdk.domain.billing.model.Purchase
import com.selvoro.globovendassdk.domain.cache.repositories.LocalRepository
import com.selvoro.globovendassdk.domain.model.AuthenticatedUser
import com.selvoro.globovendassdk.domain.model.Basket
import com.selvoro.globovendassdk.domain.model.Session
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

/**
 * The default Gson reads and writes Date fields with this pattern. Passing a Gson with another
 * format can make earlier saved JSON fail to parse, and the getters then report that as null.
 */
internal class LocalRepositoryImpl(
    private val authenticatedUserDataSource: AuthenticatedUserDataSource,
    private val sessionDataSource: SessionDataSource,
    private val googlePurchaseDataSource: GooglePurchaseDataSource,
    private val basketDataSource: BasketDataSource,
    @SuppressLint("SimpleDateFormat") private val gson: Gson = GsonBuilder()
        .setDateFormat("dd-MM-yyy HH:mm:ss")
        .create()
) : LocalRepository {

    override suspend fun getSession(): Session? {
        return try {
            gson.fromJson(sessionDataSource.getSession(), object : TypeToken<Session>() {}.type)
        } catch (exception: Exception) {
            Log.d(tag, exception.toString())
            // Malformed or incompatible stored JSON gives null here, so callers see a parse
            // failure as no session.
            null
        }
    }

    override suspend fun saveSession(session: Session) {
        try {
            val sessionJson = gson.toJson(session)
            sessionDataSource.saveSession(sessionJson)
        } catch (exception: Exception) {
            // A failed serialization or write is swallowed, so the caller gets no sign that the
            // session was not stored.
            Log.d(tag, exception.toString())
        }
    }

    override suspend fun getBasket(): Basket? {
        return try {
            gson.fromJson(basketDataSource.getBasket(), object : TypeToken<Basket>() {}.type)
        } catch (exception: Exception) {
            Log.d(tag, exception.toString())
            null
        }
    }

    override suspend fun saveBasket(basket: Basket) {
        try {
            val basketJson = gson.toJson(basket)
            basketDataSource.saveBasket(basketJson)
        } catch (exception: Exception) {
            Log.d(tag, exception.toString())
        }
    }

    override suspend fun getAuthenticatedUser(): AuthenticatedUser? {
        return try {
            gson.fromJson(
                authenticatedUserDataSource.getAuthenticatedUser(),
                object : TypeToken<AuthenticatedUser>() {}.type
            )
        } catch (exception: Exception) {
            Log.d(tag, exception.toString())
            null
        }
    }

    override suspend fun saveAuthenticateUser(authenticatedUser: AuthenticatedUser) {
        try {
            val authenticatedUserJson = gson.toJson(authenticatedUser)
            authenticatedUserDataSource.saveAuthenticatedUser(authenticatedUserJson)
        } catch (exception: Exception) {
            Log.d(tag, exception.toString())
        }
    }

    override suspend fun findAll(): List<Purchase> {
        return try {
            gson.fromJson(
                googlePurchaseDataSource.findAllGooglePurchases(),
                object : TypeToken<ArrayList<Purchase>>() {}.type
            )
        } catch (exception: Exception) {
            Log.d(tag, exception.toString())
            emptyList()
        }
    }

    override suspend fun savePurchases(purchases: List<Purchase>) {
        try {
            // The whole list becomes one JSON array string, e.g. two purchases give [{...},{...}].
            val purchasesJson = gson.toJson(purchases).toString()
            googlePurchaseDataSource.savePurchases(purchasesJson)
        } catch (exception: Exception) {
            Log.d(tag, exception.toString())
        }
    }

    companion object {
        /**
         * Shared log tag for every caught exception in this class.
         */
        private val tag = "LocalRepositoryImpl"
    }
}
