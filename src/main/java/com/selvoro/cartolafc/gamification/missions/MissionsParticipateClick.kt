/*
 * A click handler, usable wherever a () -> Unit is expected, that registers participation in the
 * missions on the IO dispatcher. Only on the user's first contact does it log an acceptance event
 * and set missionsStartedDialogState to true.
 */
package com.selvoro.cartolafc.gamification.missions

import androidx.compose.runtime.MutableState
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import events.TrackingEvent

class MissionsParticipateClick(
    private val scope: CoroutineScope,
    private val activity: MissionsActivity,
    private val missionsStartedDialogState: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        scope.launch(Dispatchers.IO) {
            // Suspends until participate() completes. A false result skips both the tracking and
            // the dialog state, and an exception from await ends the coroutine before either.
            val isUserFirstContact = activity.controller.participate().await()
            if (isUserFirstContact) {
                val tracker = activity.analyticsController
                val builder = TrackingEvent.Builder()
                val category = Category.GAMIFICATION
                builder.category = category.value
                val action = Action.ACCEPT_PARTICIPATE
                builder.action = action.value
                val label = Label.GAMIFICATION_PARTICIPATE
                builder.label = label.value
                // Uses the same double reporting as the review buttons: a built TrackingEvent plus
                // config.trackEvent with null as its third argument.
                tracker.tracker.track(builder.build())
                tracker.config.trackEvent(category.value, action.value, null, label.value)
                missionsStartedDialogState.value = true
            }
        }
    }
}
