/*
 * Deferred write: each invocation encodes the stored value to JSON with the manager's Gson.
 */
package com.selvoro.obderix.connect.core.statemanager

internal class GsonToJson(
    private val manager: SharedPreferencesStateManager,
    private val value: Any?
) : (() -> String) {

    override fun invoke(): String {
        return manager.gson.toJson(value)
    }
}
