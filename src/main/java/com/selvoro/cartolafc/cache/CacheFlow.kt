/*
 * Declares the caching contract and a builder that gathers a key-value store, a clock and a JSON
 * serializer, then hands them to CacheFlowImpl. Callers may set each dependency through the fluent
 * setters, the plain properties or the clock and storage aliases. All three lateinit properties
 * must be set before build.
 */
package com.selvoro.cartolafc.cache

import date.Clock
import java.io.IOException

interface CacheFlow<T> {
    @Throws(IOException::class)
    suspend fun execute(options: CacheOptions<T>): CachedData<T>

    @Throws(IOException::class)
    fun clear(key: String)

    @Throws(IOException::class)
    fun invalidate(key: String) = clear(key)

    class Builder<T> {
        // JvmName renames the generated setter so it does not clash on the JVM with the fluent
        // setRepository of the same parameter type.
        @set:JvmName("repository") lateinit var repository: KeyValueCache
        @set:JvmName("datePicker") lateinit var datePicker: Clock
        @set:JvmName("serializer") lateinit var serializer: JsonCache<T>

        // Other screens set the same two values as clock and storage.
        var clock: Clock
            get() = datePicker
            set(value) { datePicker = value }
        var storage: KeyValueCache
            get() = repository
            set(value) { repository = value }

        fun setRepository(repository: KeyValueCache) = apply { this.repository = repository }
        fun setDatePicker(datePicker: Clock) = apply { this.datePicker = datePicker }
        fun setSerializer(serializer: JsonCache<T>) = apply { this.serializer = serializer }

        // A CacheRepository keeps the same entries under other names: save is put, invalidate is remove.
        fun setRepository(repository: CacheRepository) = setRepository(object : KeyValueCache {
            // A null record from the repository stays null, which the flow treats as a cache miss.
            override fun get(key: String) = repository.get(key)?.let { CacheEntry(it.id, it.json, it.createdAt) }
            override fun put(key: String, content: String) = repository.save(key, content)
            override fun remove(key: String) = repository.invalidate(key)
        })

        // Throws UninitializedPropertyAccessException if any of the three dependencies was never
        // set.
        fun build() = CacheFlowImpl(repository, datePicker, serializer)
    }

    companion object {
        /**
         * The element type must be given explicitly, as in CacheFlowBuilder<String>(), because no
         * argument lets Kotlin infer it.
         */
        fun <T> CacheFlowBuilder() = Builder<T>()
    }
}
