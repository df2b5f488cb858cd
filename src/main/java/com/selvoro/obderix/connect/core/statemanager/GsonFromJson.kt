/*
 * Deferred parse: each invocation decodes the stored JSON into the given class with the manager's
 * Gson.
 */
package com.selvoro.obderix.connect.core.statemanager

internal class GsonFromJson(
    private val manager: SharedPreferencesStateManager,
    private val json: String?,
    private val type: Class<*>
) : (() -> Any?) {

    override fun invoke(): Any? {
        return manager.gson.fromJson(json, type)
    }
}
