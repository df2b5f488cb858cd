/*
 * Handles a line-up deep link by sending one classic-league-overview tracking event only when the
 * origemId query value equals the variant constant. The callback is finished in every case,
 * tracked or not.
 */
package com.selvoro.cartolafc.deeplink.adapter

import analytics.AnalyticsEvent
import androidx.compose.animation.d0_2
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import navigation.DeepLinkCallback
import java.net.URI

class LineUpAdapter : BaseDeepLinkAdapter() {

    /**
     * Fetched from the factory on first use, so links with another origemId never touch the
     * tracker.
     */
    private val tracker: Tracker by lazy { Tracker.Factory.Instance.tracker }

    override fun handleDeepLink(uri: URI, callback: DeepLinkCallback) {
        if (d0_2.u(uri, QUERY_PARAM_KEY_ORIGEM_ID) == DEEPLINK_VARIANT) {
            tracker.track(
                AnalyticsEvent.TrackingEventBuilder()
                    .category(Category.CLASSIC_LEAGUE_OVERVIEW_DEEPLINK)
                    .action(Action.CLASSIC_LEAGUE_OVERVIEW)
                    .label(Label.CLASSIC_LEAGUE_OVERVIEW_LINEUP_VARIANT)
                    .build())
        }
        callback.finish()
    }

    private companion object {
        private const val QUERY_PARAM_KEY_ORIGEM_ID = "origemId"
        private const val DEEPLINK_VARIANT = "1000"
    }
}
