/*
 * Extends AbstractTracker with the player's user agent. It supplies a fresh SessionHandler and
 * MetricsCollector, and a PlayerTracker wired with the screen, locale and user-agent helpers plus
 * the tracker dependencies. Releasing it releases those tracker dependencies.
 */
package com.selvoro.video.player.internal

import com.selvoro.video.player.util.LocaleWrapper

internal class PlayerUserAgentProvider(
    playerUA: String,
    private val gaSender: TrackerDependencies,
    private val screenUtil: ScreenUtil,
    private val localeWrapper: LocaleWrapper,
    private val userAgentUtil: UserAgentUtil
) : AbstractTracker(playerUA) {

    override fun createSessionHandler() = SessionHandler()

    override fun createMetricsCollector() = MetricsCollector()

    override fun createTracker(trackerUA: String) = PlayerTracker(
        trackerUA = trackerUA,
        screenUtil = screenUtil,
        localeWrapper = localeWrapper,
        userAgentUtil = userAgentUtil,
        gaSender = gaSender,
        sessionHelper = SessionHelper.create()
    )

    override fun release() {
        gaSender.release()
    }
}
