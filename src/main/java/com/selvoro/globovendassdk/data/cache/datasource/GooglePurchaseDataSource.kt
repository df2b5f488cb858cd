/*
 * Stores the purchase list as one string in the purchase table. Each call runs on the injected
 * dispatcher, which defaults to IO.
 */
package com.selvoro.globovendassdk.data.cache.datasource

import com.selvoro.globovendassdk.data.cache.SalesDataBase
import com.selvoro.globovendassdk.data.cache.entity.PurchaseEntity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GooglePurchaseDataSource(
    private val database: SalesDataBase,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * Reads only row id 0, so all purchases live in that single serialized string.
     */
    suspend fun findAllGooglePurchases(): String = withContext(dispatcher) {
        database.purchaseDao().getPurchase(0).purchaseList
    }

    /**
     * Saving replaces the whole stored list rather than appending to it.
     */
    suspend fun savePurchases(purchases: String) = withContext(dispatcher) {
        database.purchaseDao().savePurchase(
            PurchaseEntity(purchaseList = purchases)
        )
    }
}
