/*
 * Builds customization analytics events and sends each one through the injected tracker as soon as
 * it is built. Subclasses supply the two labels, and both handlers share the CUSTOMIZATION
 * category.
 */
package com.selvoro.cartolafc.customization.analytics

import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Event
import com.selvoro.cartolafc.tracker.entity.event.Label

abstract class AnalyticsController(
    private val tracker: Tracker
) {

    abstract val selectionColorLabel: Label
    abstract val modalLabel: Label

    fun onSelectColorOption() {
        val event = Event.Builder()
            .setCategory(Category.CUSTOMIZATION)
            .setAction(Action.COLOR_SELECTION)
            .setLabel(selectionColorLabel)
            .build()

        tracker.send(event)
    }

    /**
     * Uses the same COLOR_SELECTION action as onSelectColorOption, so only modalLabel tells these
     * events apart from color picks.
     */
    fun onSelectModalArrow() {
        val event = Event.Builder()
            .setCategory(Category.CUSTOMIZATION)
            .setAction(Action.COLOR_SELECTION)
            .setLabel(modalLabel)
            .build()

        tracker.send(event)
    }
}
