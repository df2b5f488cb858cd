/*
 * Factory that returns a new AnalyticsHolder wrapping the tracker from
 * Tracker.Factory.getInstance() on every call.
 */
package com.selvoro.cartolafc.league.detail.classic

import com.selvoro.cartolafc.tracker.Tracker
import analytics.legacy.AnalyticsHolder

internal object LordeTiaActivityRoundOverviewAnalyticsController2 : () -> AnalyticsHolder {
        override fun invoke(): AnalyticsHolder {
            return AnalyticsHolder(Tracker.Factory.getInstance())
        }
    }
