/*
 * Serves data from a key-value cache while the stored entry is younger than the requested
 * duration; otherwise it calls the service and stores the new result as JSON. When there is no
 * entry, or its JSON fails to parse, the service is called directly and any IOException reaches
 * the caller. When the entry is readable but stale, the flow tries a refresh. If that refresh
 * throws IOException, the stale data comes back with the exception attached.
 */
package com.selvoro.cartolafc.cache

import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import date.Clock
import java.io.IOException

class CacheFlowImpl<T>(
    private val repository: KeyValueCache,
    private val datePicker: Clock,
    private val serializer: JsonCache<T>
) : CacheFlow<T> {

    override fun clear(key: String) {
        repository.remove(key)
    }

    @Throws(IOException::class)
    override suspend fun execute(options: CacheOptions<T>): CachedData<T> {
        val cacheItem = repository.get(options.cacheId) ?: return options.getFromService()
        return try {
            cacheItem.readFreshCache(options)
        } catch (exJsonSyntax: JsonSyntaxException) {
            // Unreadable cache entry: load it again from the service
            options.getFromService()
        } catch (exJsonParse: JsonParseException) {
            // Unreadable cache entry: load it again from the service
            options.getFromService()
        }
    }

    @Throws(JsonSyntaxException::class)
    private suspend fun CacheEntry.readFreshCache(options: CacheOptions<T>): CachedData<T> {
        val data = serializer.fromJson(json)
        // Only the difference is compared with cacheDuration, so the clock and cacheDuration must
        // use the same unit as createdAt.
        val cacheElapsedTime = datePicker.now().time - createdAt.time

        // The comparison is strict. With a duration of 5000, an age of 4999 is fresh, while an age
        // of exactly 5000 is stale and triggers a refresh.
        return if (cacheElapsedTime < options.cacheDuration) CachedData(data)
        else data.getFromServiceWithAvailableCache(options)
    }

    @Throws(IOException::class)
    private suspend fun CacheOptions<T>.getFromService(): CachedData<T> {
        // The fresh result is written to the cache before it is wrapped, so a later call within
        // the duration reads it back.
        return serviceCall().also { result ->
            repository.put(cacheId, serializer.toJson(result))
        }.let { result -> CachedData<T>(result) }
    }

    private suspend fun T.getFromServiceWithAvailableCache(options: CacheOptions<T>): CachedData<T> {
        return try {
            options.getFromService()
        } catch (ioException: IOException) {
            // Here this is the stale data already decoded from the cache, returned with the
            // refresh error instead of failing.
            CachedData(this, ioException)
        }
    }
}
