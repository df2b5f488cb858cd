/*
 * Keeps a Tracker passed in through the constructor, and nests a Builder that can reach Koin.
 */
package com.selvoro.cartolafc.league.detail.classic.analytics

import com.selvoro.cartolafc.tracker.Tracker
import org.koin.core.KoinComponent
import org.koin.core.inject

class LordeTiaAnalyticsController(
    private val tracker: Tracker
) {
    class Builder: KoinComponent {
        /**
         * The inject() delegate looks up the Tracker from Koin only when it is first read.
         */
        private val tracker: Tracker by inject()
    }
}
