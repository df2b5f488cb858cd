package com.selvoro.nativesdk.core.base

/**
 * With this as shouldFetch, networkBoundResource always fetches and returns fetch's result.
 */
object NetworkBoundResourceAlwaysTrue : (Any?) -> Boolean  {
    override fun invoke(something: Any?): Boolean {
        return true
    }
}
