package com.selvoro.video.player.internal

internal data class HorizonAdSchema(
    private val videoSessionId: String,
    private val adsInfo: AdsInfo
) : RequestSpec {
    private val configName = "player-ad-config"
    private val version = "2.0"

    /**
     * Built once at construction. timeOffset is the only entry given a fallback; the other values
     * are passed through as they are.
     */
    override val params: Map<String, Any> = mutableMapOf(
        "videoSessionId" to videoSessionId,
        "adId" to adsInfo.id,
        "linear" to adsInfo.isLinear,
        "position" to adsInfo.position,
        "skippable" to adsInfo.isSkippable,
        "duration" to adsInfo.duration,
        "accountId" to adsInfo.accountId,
        "cmsId" to adsInfo.cmsId,
        "adCustomData" to adsInfo.customData,
        "adUnit" to adsInfo.unit,
        "timeOffset" to resolveTimeOffset()
    )

    override val url: String get() = version

    override val body: String get() = configName

    /**
     * A null offset is sent as the string "unknown", not as null.
     */
    private fun resolveTimeOffset() = adsInfo.timeOffset ?: "unknown"
}
