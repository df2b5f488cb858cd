package com.selvoro.core

/**
 * Features the remote configuration turns on.
 */
interface FeatureFlags {
    fun isExpressEnabled(): Boolean
}
