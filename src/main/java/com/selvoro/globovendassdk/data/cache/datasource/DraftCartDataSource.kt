/*
 * Saves and reads the draft cart id string. No dispatcher switch is made, so the DAO calls run on
 * the calling coroutine's thread.
 */
package com.selvoro.globovendassdk.data.cache.datasource

import com.selvoro.globovendassdk.data.cache.SalesDataBase
import com.selvoro.globovendassdk.data.cache.entity.DraftCartCartEntity

internal class DraftCartDataSource(
    private val database: SalesDataBase
) {

    /**
     * Always reads row id 0.
     */
    suspend fun getDraftCartId(): String {
        return database.draftCartCartDao().getDraftCartCart(0).draftCartID
    }

    /**
     * Only the id string is given to the entity; REPLACE overwrites any prior row with that key.
     */
    suspend fun saveDraftCartCart(draftCartId: String) {
        database.draftCartCartDao().saveDraftCartCart(
            DraftCartCartEntity(draftCartID = draftCartId)
        )
    }
}
