/*
 * Used as the mission-started dialog's first-button handler: it records an analytics event, sent
 * both as a built TrackingEvent and through tracker.config.trackEvent with the same values, then
 * clears the dialog flag.
 */
package com.selvoro.cartolafc.gamification.missions

import androidx.compose.runtime.MutableState
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import events.TrackingEvent

class MissionStartedCloseAction(
    private val activity: MissionsActivity,
    private val missionsStartedDialogState: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        val tracker = activity.analyticsController
        val builder = TrackingEvent.Builder()
        val category = Category.GAMIFICATION_STARTED_MISSION_DIALOG
        builder.category = category.value
        val action = Action.CLOSE
        builder.action = action.value
        val label = Label.GAMIFICATION_UNDERSTOOD_BUTTON
        builder.label = label.value
        tracker.tracker.track(builder.build())
        tracker.config.trackEvent(category.value, action.value, null, label.value)
        // The flag is cleared only after both tracking calls return, so a throwing tracking call
        // leaves the dialog open.
        missionsStartedDialogState.value = false
    }

}
