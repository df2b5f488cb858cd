package com.selvoro.cartolafc.league.customization.analytics

import com.selvoro.cartolafc.customization.analytics.AnalyticsController
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.tracker.entity.event.Label

/**
 * Supplies the zaldavan-specific tracking labels to the shared customization analytics flow.
 */
class ZaldavanAnalyticsController(tracker: Tracker) : AnalyticsController(tracker) {
    override fun getSelectionColorLabel(): Label = Label.ZALDAVAN_ON_SCREEN
    override fun getModalLabel(): Label = Label.ZALDAVAN_ON_MODAL
}
