/*
 * Wraps a list of InternalEvent actions with client identity, tenant, device group, timestamp and
 * dispatch and action counters, then flattens all of it into a nested string-keyed map. Callers go
 * through the public secondary constructor, which fills in the client type, so they cannot set it
 * themselves.
 */
package app.analytics3

import com.selvoro.horizonclient.model.InternalEvent

data class Envelope private constructor(
    val horizonClientUUID: String,
    val horizonClientTenant: String,
    val horizonClientType: String,
    val horizonClientDeviceGroup: String,
    val horizonClientTs: Long,
    val horizonDispatchNumber: Long,
    val horizonActionCounter: Long,
    val actions: List<InternalEvent>
) {
    // The client type is always "android"
    constructor(
        horizonClientUUID: String,
        horizonClientTenant: String,
        horizonClientDeviceGroup: String,
        horizonClientTs: Long,
        horizonDispatchNumber: Long,
        horizonActionCounter: Long,
        actions: List<InternalEvent>
    ) : this(
        horizonClientUUID,
        horizonClientTenant,
        "android",
        horizonClientDeviceGroup,
        horizonClientTs,
        horizonDispatchNumber,
        horizonActionCounter,
        actions
    )

    /**
     * Each action becomes its own map through InternalEvent.toMap, and the constant "app"
     * environment entry is added only here, never stored as a field.
     */
    fun toMap(): Map<String, Any> {
        return mapOf(
            "horizonClientType" to horizonClientType,
            "horizonClientTenant" to horizonClientTenant,
            "horizonClientUUID" to horizonClientUUID,
            "horizonClientTs" to horizonClientTs,
            "horizonClientDeviceGroup" to horizonClientDeviceGroup,
            "horizonDispatchNumber" to horizonDispatchNumber,
            "horizonActionCounter" to horizonActionCounter,
            "horizonEnvironment" to "app",
            "actions" to actions.map { it.toMap() }
        )
    }
}
