/*
 * Runs the purchase flow's local cache against the process-wide Room database that
 * CachePlatformClient hands out. LocalRepositoryImpl wraps four data sources built on that one
 * database, and SubscriptionRepositoryImpl is layered over the repository together with a Google
 * billing repository. Because the database outlives each test, the test wipes it first. It then
 * checks in order: empty reads, overwriting a session, a user round trip, and token lookups per
 * sku.
 */
package com.selvoro.globovendassdk.data.cache

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.selvoro.globovendassdk.data.billing.GoogleBillingDataSource
import com.selvoro.globovendassdk.data.billing.repository.GoogleBillingRepositoryImpl
import com.selvoro.globovendassdk.data.cache.datasource.AuthenticatedUserDataSource
import com.selvoro.globovendassdk.data.cache.datasource.BasketDataSource
import com.selvoro.globovendassdk.data.cache.datasource.GooglePurchaseDataSource
import com.selvoro.globovendassdk.data.cache.datasource.SessionDataSource
import com.selvoro.globovendassdk.data.cache.repository.LocalRepositoryImpl
import com.selvoro.globovendassdk.domain.cache.usecases.impl.SubscriptionRepositoryImpl
import com.selvoro.globovendassdk.domain.model.AuthenticatedUser
import com.selvoro.globovendassdk.domain.model.Session
import com.selvoro.globovendassdk.domain.billing.model.Purchase
import com.selvoro.globovendassdk.domain.cache.model.CurrentToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Robolectric supplies the Android context that both the database singleton and the billing data
 * source are built from.
 */
@RunWith(RobolectricTestRunner::class)
class SalesDataBaseTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    // The purchase flow's cache as createDependencies builds it, on Room's SalesDataBase_Impl: an empty
    // table reads as null, a second save replaces row 0, and the purchase list comes back for the
    // token lookups (an empty token counts as none).
    @Test
    fun localRepositoryRoundTripsThroughSalesDataBase() = runBlocking {
        // one database for the process: what an earlier purchase test saved goes first
        val database = CachePlatformClient.getDatabase(context)
        // Room refuses clearAllTables on the main thread, and under Robolectric runBlocking runs
        // on it, so the wipe is moved to Dispatchers.IO.
        withContext(Dispatchers.IO) { database.clearAllTables() }
        // The first data source is passed by position and the other three by name.
        val localRepository = LocalRepositoryImpl(
            AuthenticatedUserDataSource(database),
            sessionDataSource = SessionDataSource(database),
            googlePurchaseDataSource = GooglePurchaseDataSource(database),
            basketDataSource = BasketDataSource(database)
        )
        // These null reads only hold because of the wipe above.
        assertNull(localRepository.getSession())
        assertNull(localRepository.getBasket())

        val session = Session("origin", "BR", "mobile", "cart-1", "Plano", "sku", "slug", "track", "app", "1.0", "pkg")
        localRepository.saveSession(session)
        // Only draftCartId differs from the first save, so reading back "cart-2" shows the later
        // write replaced the earlier one.
        localRepository.saveSession(session.copy(draftCartId = "cart-2"))
        assertEquals("cart-2", localRepository.getSession()?.draftCartId)

        val user = AuthenticatedUser("glb", "token", "gid", "Ana", "ana@example.com")
        localRepository.saveAuthenticateUser(user)
        assertEquals(user, localRepository.getAuthenticatedUser())

        // Built over the same localRepository, with the billing data source taken from
        // GoogleBillingDataSource.getInstance.
        val subscriptions = SubscriptionRepositoryImpl(
            localRepository,
            GoogleBillingRepositoryImpl(GoogleBillingDataSource.getInstance(context))
        )
        // One purchase with token "tok-1" covers two skus, and a second covers "weekly" with an
        // empty token.
        subscriptions.savePurchases(listOf(purchase("tok-1", "monthly", "yearly"), purchase("", "weekly")))
        // "yearly" is the second sku of its purchase, so the lookup matches any sku in a
        // purchase's list, not only the first.
        assertEquals("tok-1", subscriptions.getPurchaseToken("yearly"))
        // "weekly" is stored, but its empty token reads as null. "daily" on the next line is
        // absent altogether and also gives null.
        assertNull(subscriptions.getPurchaseToken("weekly"))
        assertNull(subscriptions.getPurchaseToken("daily"))
        // One CurrentToken per sku in saved order, and here the empty token stays in as "".
        assertEquals(
            listOf(CurrentToken("monthly", "tok-1"), CurrentToken("yearly", "tok-1"), CurrentToken("weekly", "")),
            subscriptions.currentTokenFactory()
        )
    }

    /**
     * Uses the given token and the same skus for both skus and products. Every other field is
     * fixed.
     */
    private fun purchase(token: String, vararg skus: String) = Purchase(
        purchaseState = 1, quantity = 1, hashCode = 0, purchaseTime = 0L, accountIdentifiers = null,
        developerPayload = "", orderId = "order", originalJson = "{}", packageName = "pkg",
        purchaseToken = token, signature = "", skus = skus.toList(), products = skus.toList(),
        isAcknowledged = true, isAutoRenewing = true
    )
}
