/*
 * Click handler that records a saved-lineup-dialog analytics event for the master cat assistant,
 * then navigates to the pro screen. Both the tracker and the event builder come from the injected
 * analytics controller.
 */
package com.selvoro.cartolafc.lineupview.view

import analytics.AnalyticsController
import android.content.Context
import com.selvoro.cartolafc.horizon.event.Action
import com.selvoro.cartolafc.horizon.event.Category
import com.selvoro.cartolafc.horizon.event.Label
import navigation.Navigator

internal class ObraTroDialogClickProMasterCatAssistant (
    private val analyticsController: AnalyticsController,
    private val navigator: Navigator,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        analyticsController.tracker.track(analyticsController.analyticsEventBuilder().apply {
            category = Category.SAVED_LINE_UP_DIALOG.value
            action = Action.MASTER_CAT.value
            label = Label.MASTER_CAT_ASSISTANT.value
        }.build())

        // Tracking runs first, so the event is issued before navigation starts.
        navigator.navigateToPro(context)
    }
}
