/*
 * A CachePolicy that carries one of three expiration settings: one day, one second or never.
 */
package com.selvoro.globovendassdk.cache

import caching.CachePolicy

class ExpirationCachePolicy(
    @JvmField val expirationTime: ExpirationTime
) : CachePolicy {
    enum class ExpirationTime {
        ONE_DAY, ONE_SECOND, NEVER
    }
}
