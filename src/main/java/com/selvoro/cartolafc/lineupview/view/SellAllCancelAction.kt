/*
 * Records a cancel on the sell-all-line-up alert. It builds an Event2 with the ALERTS category,
 * the SELL_ALL_LINEUP action and the CANCEL label, and sends it through the fragment's tracker
 * without touching the line-up.
 */
package com.selvoro.cartolafc.lineupview.view

import app.analytics.Event2
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label

internal class SellAllCancelAction(
    private val fragment: LineUpFragment
) : () -> Unit {

    override fun invoke() {
        val analyticsController = fragment.analyticsController
        val builder = Event2.Builder()
        builder.category = Category.ALERTS.value
        builder.action = Action.SELL_ALL_LINEUP.value
        builder.label = Label.CANCEL.value
        val event = builder.build()
        analyticsController.tracker.trackAction(event)
    }
}
