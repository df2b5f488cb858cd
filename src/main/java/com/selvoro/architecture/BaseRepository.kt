/*
 * Gives repositories a cache-or-network loader: an optional local read, then a caller's fetch
 * decision, then a save of non-null fetched results.
 */
package com.selvoro.architecture

import com.selvoro.videocontent.data.VideoContentRepositoryImpl

abstract class BaseRepository {

    suspend fun <T> networkBoundResource(
        saveCallResult: suspend (T?) -> Unit,
        shouldFetch: (T?) -> Boolean,
        fetch: suspend () -> T?,
        loadFromDb: (suspend () -> T?)?
    ): T? {
        // With no loadFromDb, source is null and shouldFetch receives null.
        val source = loadFromDb?.invoke()
        return when {
            shouldFetch(source) -> {
                val networkResponse = fetch()
                // A null response skips saving and is returned as null instead of the local value.
                networkResponse?.let { saveCallResult(it) }
                networkResponse
            }
            else -> source
        }
    }

    companion object {
        @JvmStatic
        internal suspend fun <T> VideoContentRepositoryImpl.loadNetworkBoundResource(
            fetch: suspend () -> T?
        ): T? {
            // Always fetches, reads nothing locally and saves nothing, returning fetch's result
            // directly.
            return this.networkBoundResource(
                fetch = fetch,
                shouldFetch = { true },
                saveCallResult = {},
                loadFromDb = null
            )
        }
    }
}
