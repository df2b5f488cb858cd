/*
 * Sends one analytics event each time this no-argument callback runs. The event is built from the
 * LINEUP_AND_MARKET category, the MODAL_AUTOMATED_LINEUP_WITHOUT_CARTOLETAS action and the CONFIRM
 * label, and goes through the fragment's analytics tracker.
 */
package com.selvoro.cartolafc.lineupview.view

import app.analytics.Event2
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label

internal class AutomatedLineUpWithoutPatrimonyAction(
    private val fragment: LineUpFragment
): () -> Unit {

    override fun invoke() {
        val analyticsController = fragment.analyticsController
        val builder = Event2.Builder()
        builder.category = Category.LINEUP_AND_MARKET.value
        builder.action = Action.MODAL_AUTOMATED_LINEUP_WITHOUT_CARTOLETAS.value
        builder.label = Label.CONFIRM.value
        val event = builder.build()
        analyticsController.tracker.trackAction(event)
    }
}
