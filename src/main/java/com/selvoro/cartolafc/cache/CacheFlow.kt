package com.selvoro.cartolafc.cache

import date.Clock
import java.io.IOException

interface CacheFlow<T> {
    @Throws(IOException::class)
    suspend fun execute(options: CacheOptions<T>): CachedData<T>

    @Throws(IOException::class)
    fun clear(cacheId: String)

    class CacheFlowBuilder<T> {
        lateinit var repository: KeyValueCache
        lateinit var datePicker: Clock
        lateinit var serializer: JsonCache<T>

        // Throws UninitializedPropertyAccessException if any of the three properties was never
        // assigned.
        fun build() = CacheFlowImpl(repository, datePicker, serializer)
    }
}
