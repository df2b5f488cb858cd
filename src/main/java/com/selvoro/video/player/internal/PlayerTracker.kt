package com.selvoro.video.player.internal

import com.selvoro.video.player.util.LocaleWrapper
import java.util.Locale

/**
 * One GA account's tracker: turns the player's event data into a Measurement Protocol event hit
 * for trackerUA and hands it to gaSender. Parameter keys written with a leading "&" lose it; the
 * client id comes from the data, else from the session.
 */
internal class PlayerTracker(
    private val trackerUA: String,
    private val screenUtil: ScreenUtil,
    localeWrapper: LocaleWrapper,
    private val userAgentUtil: UserAgentUtil,
    private val gaSender: TrackerDependencies,
    private val sessionHelper: SessionHelper
) : EventHandler {

    override val name: String
        get() = trackerUA

    override fun onEvent(eventData: Map<String, String>) {
        val hit = LinkedHashMap<String, String>()
        hit["v"] = "1"
        hit["tid"] = trackerUA
        hit["t"] = "event"
        hit["sr"] = screenUtil.resolution
        hit["ul"] = Locale.getDefault().toLanguageTag().lowercase(Locale.ROOT)
        hit["ua"] = userAgentUtil.userAgent
        eventData.forEach { (key, value) -> hit[key.removePrefix("&")] = value }
        if (hit["cid"].isNullOrBlank()) hit["cid"] = sessionHelper.clientId
        gaSender.send(hit)
    }
}
