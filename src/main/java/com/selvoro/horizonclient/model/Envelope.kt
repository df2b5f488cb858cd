/*
 * Envelope holds one request's client identity and timestamp plus its Event list. toMap flattens
 * it into a map for sending, and each Event is converted by its own toMap.
 */
package com.selvoro.horizonclient.model

/**
 *
 * Horizon constructions objects for requests sending.
 * The Envelope is the request itself
 * The Event is an action
 */
internal data class Envelope(
    private val horizonClientUUID: String,
    private val horizonClientTenant: String,
    private val horizonClientType: String,
    private val horizonClientDeviceGroup: String,
    private val horizonClientTs: Long,
    private val actions: List<Event>,
) {
    fun toMap(): Map<String, Any> {
        // horizonEnvironment is always "app" here and is not stored as a field.
        return mapOf(
            "horizonClientType" to horizonClientType,
            "horizonClientTenant" to horizonClientTenant,
            "horizonClientUUID" to horizonClientUUID,
            "horizonClientTs" to horizonClientTs,
            "horizonClientDeviceGroup" to horizonClientDeviceGroup,
            "horizonEnvironment" to "app",
            "actions" to
                actions.map {
                    it.toMap()
                },
        )
    }
}
