/*
 * Keeps a Tracker passed in through the constructor, and nests a Builder that can reach Koin.
 */
package com.selvoro.cartolafc.home.toolbar.analytics

import com.selvoro.cartolafc.tracker.Tracker
import org.koin.core.KoinComponent
import org.koin.core.inject

class ToolbarAnalyticsController(
    private val tracker: Tracker
) {
    class Builder: KoinComponent {
        /**
         * Koin resolves this lazily on first access, not when the Builder is created.
         */
        private val tracker: Tracker by inject()

    }
}
