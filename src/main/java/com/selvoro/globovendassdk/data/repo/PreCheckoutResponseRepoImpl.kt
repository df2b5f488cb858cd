/*
 * Stores and reads back a cached pre-checkout subscription response through the DAO of
 * SalesDataBase, converting between the domain model and its entity.
 */
package com.selvoro.globovendassdk.data.repo

import com.selvoro.globovendassdk.core.data.cache.SalesDataBase
import com.selvoro.globovendassdk.core.data.cache.convertToEntity
import com.selvoro.globovendassdk.core.data.cache.toModel
import com.selvoro.globovendassdk.core.domain.precheckout.PreCheckoutResponse
import com.selvoro.globovendassdk.domain.repositories.PreCheckoutResponseRepository

internal class PreCheckoutResponseRepoImpl(
    private val database: SalesDataBase
) : PreCheckoutResponseRepository {
    /**
     * Always reads the entry keyed 0L, so only that one cached entry is ever returned.
     */
    override suspend fun getPreCheckoutSubscriptionResponse(): PreCheckoutResponse? =
        database.preCheckoutResponseDao().get(0L).toModel()

    override suspend fun savePreCheckoutSubscriptionResponse(preCheckoutResponse: PreCheckoutResponse) {
        database.preCheckoutResponseDao().save(preCheckoutResponse.convertToEntity())
    }
}
