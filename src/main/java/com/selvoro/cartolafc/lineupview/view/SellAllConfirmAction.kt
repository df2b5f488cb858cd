/*
 * Confirms the sell-all alert by asking the fragment's controller to sell all athletes. It then
 * sends an ALERTS / SELL_ALL_LINEUP / CONFIRM event through the analytics tracker.
 */
package com.selvoro.cartolafc.lineupview.view

import app.analytics.Event2
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label

internal class SellAllConfirmAction(
    private val fragment: LineUpFragment
) : () -> Unit {

    override fun invoke() {
        // The sale is requested before the event is built, so if this call throws, no confirm
        // event is tracked.
        fragment.controller.sellAllAthletes()
        val analyticsController = fragment.analyticsController
        val builder = Event2.Builder()
        builder.category = Category.ALERTS.value
        builder.action = Action.SELL_ALL_LINEUP.value
        builder.label = Label.CONFIRM.value
        val event = builder.build()
        analyticsController.tracker.trackAction(event)
    }
}
