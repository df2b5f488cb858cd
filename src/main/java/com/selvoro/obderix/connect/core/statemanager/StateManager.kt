package com.selvoro.obderix.connect.core.statemanager

/**
 * The SDK's small persisted state, a value a key.
 */
interface StateManager {
    fun <T> get(type: Class<T>, key: String): T?

    fun put(value: Any?, key: String)
}
