/*
 * Handles a tap on the master cat assistant for a pro user. It tracks a line-up-and-market event
 * built from the analytics controller, then navigates to the assistant screen through Navigator.
 */
package com.selvoro.cartolafc.lineupview.view

import analytics.AnalyticsController
import android.content.Context
import com.selvoro.cartolafc.horizon.event.Action
import com.selvoro.cartolafc.horizon.event.Category
import com.selvoro.cartolafc.horizon.event.Label
import navigation.Navigator

internal class OnClickProMasterCatAssistant(
    private val analyticsController: AnalyticsController,
    private val navigator: Navigator,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        val event = AnalyticsEventBuilders.newBuilder(analyticsController).apply {
            category = Category.LINEUP_AND_MARKET.value
            action = Action.MASTER_CAT.value
            label = Label.MASTER_CAT_ASSISTANT.value
        }.build()
        analyticsController.tracker.track(event)
        // Navigation comes after tracking, so the event is sent before the screen changes.
        navigator.goToMasterCatAssistant(context)
    }
}
