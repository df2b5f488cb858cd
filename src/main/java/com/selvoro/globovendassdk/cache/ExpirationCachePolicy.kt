package com.selvoro.globovendassdk.cache

import cache.CachePolicy

class ExpirationCachePolicy(
    val expirationTime: ExpirationTime
) : CachePolicy {
    /**
     * Names start with an underscore because Kotlin identifiers cannot begin with digits.
     */
    enum class ExpirationTime {
        _24_HOURS, _1_SECOND, NEVER
    }
}
