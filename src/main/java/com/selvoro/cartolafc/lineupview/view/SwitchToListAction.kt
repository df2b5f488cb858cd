/*
 * Switches the lineup content view and records a visualization event labelled for the list.
 */
package com.selvoro.cartolafc.lineupview.view

import app.analytics.Event2
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label

internal class SwitchToListAction(private val fragment: LineUpFragment) : () -> Unit {

    override fun invoke() {
        // The toggle runs before tracking; category and action match SwitchToFieldAction, and only
        // the LINEUP_LIST label differs.
        fragment.toggleContentView()
        val analyticsController = fragment.analyticsController
        val builder = Event2.Builder()
        builder.category = Category.LINEUP_AND_MARKET.value
        builder.action = Action.LINEUP_VISUALIZATION.value
        builder.label = Label.LINEUP_LIST.value
        val event = builder.build()
        analyticsController.tracker.trackAction(event)
    }
}
