/*
 * Records an analytics action when the automated lineup modal is cancelled. It builds an event
 * with the lineup-and-market category, the modal action and the cancel label, then sends it
 * through the fragment's analytics tracker.
 */
package com.selvoro.cartolafc.lineupview.view

import app.analytics.Event2
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label

internal class AutomatedGenerationCancelClick(
    private val fragment: LineUpFragment
) : () -> Unit {

    override fun invoke() {
        val analytics = fragment.analyticsController
        val builder = Event2.Builder()
        builder.category = Category.LINEUP_AND_MARKET.value
        builder.action = Action.MODAL_AUTOMATED_LINEUP.value
        builder.label = Label.CANCEL.value
        val event = builder.build()
        analytics.tracker.trackAction(event)
    }

}
