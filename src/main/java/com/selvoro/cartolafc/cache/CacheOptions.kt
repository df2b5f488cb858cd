/*
 * Describes one cache request: the cache key, the maximum age and the suspend function that
 * fetches fresh data. Equality and hashCode both rely only on the key and the duration, so they
 * stay consistent with each other.
 */
package com.selvoro.cartolafc.cache

class CacheOptions<T>(
    val cacheId: String,
    val cacheDuration: Long,
    val serviceCall: suspend () -> T
) {
    // serviceCall is left out of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CacheOptions<*>

        if (cacheId != other.cacheId) return false
        return cacheDuration == other.cacheDuration
    }

    override fun hashCode(): Int {
        var result = cacheId.hashCode()
        // This uses the usual 31-multiplier combination, so that options whose keys or durations
        // differ tend to hash apart.
        result = 31 * result + cacheDuration.hashCode()
        return result
    }

    override fun toString(): String {
        return "CacheOptions(cacheId='$cacheId', cacheDuration=$cacheDuration, serviceCall=$serviceCall)"
    }
}
