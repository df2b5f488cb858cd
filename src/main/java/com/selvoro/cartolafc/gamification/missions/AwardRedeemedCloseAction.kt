/*
 * Used as the award-redeemed dialog's first-button handler: it clears the dialog flag, then
 * records an analytics event by sending the same category, action and label values two ways, as a
 * built TrackingEvent to tracker.tracker and through tracker.config.trackEvent.
 */
package com.selvoro.cartolafc.gamification.missions

import androidx.compose.runtime.MutableState
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import events.TrackingEvent

class AwardRedeemedCloseAction(
    private val awardRedeemedDialogState: MutableState<Boolean>,
    private val activity: MissionsActivity
) : Function0<Unit> {
    override fun invoke() {
        // The flag is cleared before any tracking call, so the dialog closes even if a tracking
        // call throws.
        awardRedeemedDialogState.value = false
        val tracker = activity.analyticsController
        val builder = TrackingEvent.Builder()
        val category = Category.GAMIFICATION_REDEEMED_AWARD_DIALOG
        builder.category = category.value
        val action = Action.CLOSE
        builder.action = action.value
        val label = Label.GAMIFICATION_REDEEMED_DIALOD_CONTINUE
        builder.label = label.value
        tracker.tracker.track(builder.build())
        tracker.config.trackEvent(category.value, action.value, null, label.value)
    }

}
