/*
 * Packages a player error as a RequestSpec for the "player-errors" event. The constructor fields
 * become the params map, url returns the schema version string and body returns the event name.
 */
package com.selvoro.video.player.internal

internal data class HorizonErrorSchema(
    private val videoSessionId: String,
    private val playerId: String,
    private val code: String,
    private val clientCode: String,
    private val extraData: String,
    private val message: String,
    private val kind: String,
    private val videoId: Int
) : RequestSpec {
    private val eventName = "player-errors"
    private val schemaVersion = "2.2"
    /**
     * Built once at construction, and videoId stays an Int in the map.
     */
    private val properties: Map<String, Any> = mutableMapOf<String, Any>(
        "playerId" to playerId,
        "videoSessionId" to videoSessionId,
        "code" to code,
        "clientCode" to clientCode,
        "extraData" to extraData,
        "message" to message,
        "kind" to kind,
        "videoId" to videoId
    )

    override val url: String get() = schemaVersion
    override val params: Map<String, Any> get() = properties

    override val body: String get() = eventName
}
