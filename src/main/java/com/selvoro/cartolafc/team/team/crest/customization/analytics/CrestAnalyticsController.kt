/*
 * Adapts the shared analytics controller to the crest screen by supplying crest labels for
 * on-screen color selection and modal events.
 */
package com.selvoro.cartolafc.team.team.crest.customization.analytics

import com.selvoro.cartolafc.customization.analytics.AnalyticsController
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.tracker.entity.event.Label

class CrestAnalyticsController(tracker: Tracker) : AnalyticsController(tracker) {
    override val selectionColorLabel = Label.CREST_ON_SCREEN
    override val modalLabel = Label.CREST_ON_MODAL
}
