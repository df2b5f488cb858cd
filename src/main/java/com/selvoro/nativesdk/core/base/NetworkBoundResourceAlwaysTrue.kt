package com.selvoro.nativesdk.core.base

/**
 * With this as shouldFetch, networkBoundResource always returns loadFromDb's result.
 */
object NetworkBoundResourceAlwaysTrue : (Any?) -> Boolean  {
    override fun invoke(something: Any?): Boolean {
        return true
    }
}
