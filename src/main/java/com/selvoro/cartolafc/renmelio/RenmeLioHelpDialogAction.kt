/*
 * Shows the help dialog and records that it was opened. It sets the shared dialog state first and
 * then reports CENTRAL_PRO_HELP_DIALOG. This class reports through renmelioAnalyticsController,
 * using tracker.trackAction and settings.trackEvent, not the analyticsController pipeline the
 * other handlers use.
 */
package com.selvoro.cartolafc.renmelio

import androidx.compose.runtime.MutableState
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import app.analytics.Event2

internal class RenmeLioHelpDialogAction(
    private val helpDialogState: MutableState<Boolean>,
    private val activity: RenmeLioActivity,
) : () -> Unit {

    override fun invoke() {
        // Composables that read this state see the change and show the dialog. Setting it while it
        // is already true leaves the state as it is, but the event below is still sent on every
        // call.
        helpDialogState.value = true
        val analytics = activity.renmelioAnalyticsController
        val category = Category.CENTRAL_PRO
        val action = Action.CENTRAL_PRO_HELP_DIALOG
        val label = Label.CENTRAL_PRO_HELP_DIALOG
        analytics.tracker.trackAction(Event2(category.value, action.value, null, label.value))
        analytics.settings.trackEvent(category.value, action.value, null, label.value)
    }

}
