/*
 * Handles the know-more tap on the substitutes step: it tracks an access-dialog event labelled
 * with that step, then opens the bench detail dialog with the held context and navigator.
 */
package com.selvoro.cartolafc.lineupview.view

import analytics.AnalyticsController
import android.content.Context
import com.selvoro.cartolafc.horizon.event.Action
import com.selvoro.cartolafc.horizon.event.Category
import com.selvoro.cartolafc.horizon.event.Label
import navigation.Navigator

internal class SubstituteStepKnowMoreHandler(
    private val analyticsController: AnalyticsController,
    private val context: Context,
    private val navigator: Navigator,
) : () -> Unit {

    override fun invoke() {
        val eventBuilder = EventBuilders.newBuilder(analyticsController)
        eventBuilder.category = Category.LINEUP_AND_MARKET.value
        eventBuilder.action = Action.ACCESS_DIALOG.value
        eventBuilder.label = Label.LINE_UP_STATUS_BAR_SUBSTITUTES_STEP.value
        val event = eventBuilder.build()
        analyticsController.tracker.track(event)
        // A new dialog handler is built on every tap, so nothing is kept between taps.
        ShowBenchDetailDialog(context, navigator).invoke()
    }
}
