/*
 * Describes the device and player environment as a request spec. Its url is the schema version,
 * its body is the environment name, and its params key each field by its own name.
 */
package com.selvoro.video.player.internal

internal data class HorizonEnvironmentSchema(
    val playerId: String,
    val playerVersion: String,
    val playerType: String,
    val os: String,
    val deviceType: String,
    val osVersion: String,
    val application: String,
    val initialSize: String,
    val deviceModel: String?,
    val networkType: String?,
) : RequestSpec {

    private val environmentName = "player-environment-data"

    private val schemaVersion = "3.0"

    override val url = schemaVersion
    /**
     * A new map is built on every read, so later changes to the returned map are not kept.
     */
    override val params: Map<String, String>
        get() {
            val map = mutableMapOf(
                "playerId" to playerId,
                "playerVersion" to playerVersion,
                "playerType" to playerType,
                "os" to os,
                "deviceType" to deviceType,
                "osVersion" to osVersion,
                "application" to application,
                "initialSize" to initialSize,
            )
            // The two nullable fields are added only when set, so a null device model or network
            // type leaves its key out of the map entirely.
            deviceModel?.apply { map["deviceModel"] = this }
            networkType?.apply { map["networkType"] = this }
            return map
        }
    override val body = environmentName
}
