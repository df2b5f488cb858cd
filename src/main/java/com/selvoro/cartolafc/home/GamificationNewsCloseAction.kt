/*
 * Handles closing the gamification news pop-up: it clears the pop-up state, marks the news as seen
 * through the home controller, then reports a close event with the dashboard label.
 */
package com.selvoro.cartolafc.home

import app.analytics.Event2
import androidx.compose.runtime.MutableState
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import app.dialog.DialogEvent
import app.tracking24.TrackingContext

class GamificationNewsCloseAction(
    private val popUpState: MutableState<DialogEvent?>,
    private val activity: HomeActivity,
    private val gamificationNewsAnalyticsController: Lazy<TrackingContext>
) : Function0<Unit> {

    override fun invoke() {
        popUpState.value = null
        activity.homeController.setGamificationNewsSeen()
        // Reading value resolves the lazy analytics context now, at click time, if nothing has
        // resolved it earlier.
        val controller = gamificationNewsAnalyticsController.value
        val builder = Event2.Builder()
        val category = Category.GAMIFICATION_NEWS
        builder.category = category.value
        val action = Action.CLOSE
        builder.action = action.value
        val label = Label.DASHBOARD
        builder.label = label.value
        controller.tracker.trackAction(builder.build())
        // The same category, action and label go to both the tracker and config.trackEvent, with
        // null passed as the third argument.
        controller.config.trackEvent(category.value, action.value, null, label.value)
    }
}
