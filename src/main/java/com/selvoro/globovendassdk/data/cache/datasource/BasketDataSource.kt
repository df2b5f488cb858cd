/*
 * Persists the basket as a single string through BasketDao. Reads and writes both switch to the
 * injected dispatcher, which defaults to IO.
 */
package com.selvoro.globovendassdk.data.cache.datasource

import com.selvoro.globovendassdk.data.cache.SalesDataBase
import com.selvoro.globovendassdk.data.cache.entity.BasketEntity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BasketDataSource(
    private val database: SalesDataBase,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * Always reads row id 0 and returns its data string.
     */
    suspend fun getBasket(): String = withContext(dispatcher) {
        database.preCheckoutResponseDao().get(0).data
    }

    /**
     * Wraps the string in a new entity, so REPLACE overwrites any earlier basket with the same
     * key.
     */
    suspend fun saveBasket(basket: String) = withContext(dispatcher) {
        database.preCheckoutResponseDao().save(
            BasketEntity(data = basket)
        )
    }
}
