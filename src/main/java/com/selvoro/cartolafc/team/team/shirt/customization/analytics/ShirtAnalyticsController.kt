/*
 * Specializes the shared analytics controller for shirts by supplying its two labels: one for
 * on-screen color selection and one for the modal.
 */
package com.selvoro.cartolafc.team.team.shirt.customization.analytics

import com.selvoro.cartolafc.customization.analytics.AnalyticsController
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.tracker.entity.event.Label

class ShirtAnalyticsController(tracker: Tracker) : AnalyticsController(tracker) {
    override val selectionColorLabel: Label
        get() = Label.SHIRT_ON_SCREEN
    override val modalLabel: Label
        get() = Label.SHIRT_ON_MODAL
}
