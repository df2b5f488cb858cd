/*
 * Handles a tap on the line-up list's minimum-to-value element for a pro user. It records that a
 * dialog was shown, then displays ProMinimumToValueDialog. The dialog's primary action sends a
 * line-up-and-market event, and its secondary action records a dismissal.
 */
package com.selvoro.cartolafc.lineupview.view

import analytics.AnalyticsController
import android.content.Context
import com.selvoro.cartolafc.horizon.event.Action
import com.selvoro.cartolafc.horizon.event.Category
import com.selvoro.cartolafc.horizon.event.Label
import dialogs.ProMinimumToValueDialog

internal class OnClickLineUpListProMinimumToValue(
    private val analyticsController: AnalyticsController,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        analyticsController.trackDialogShown()
        ProMinimumToValueDialog(context).apply {
            // Unlike the free variant, this primary action only tracks an event and does not
            // navigate anywhere.
            onPrimaryAction = {
                val event = AnalyticsEventBuilders.newBuilder(analyticsController).apply {
                    category = Category.LINEUP_AND_MARKET.value
                    action = Action.MODAL_MINIMUM_TO_VALUE.value
                    label = Label.MINIMUM_TO_VALUE_DIALOG_PRO.value
                }.build()
                analyticsController.tracker.track(event)
            }
            onSecondaryAction = { analyticsController.trackDialogDismissed() }
        }.show()
    }
}
