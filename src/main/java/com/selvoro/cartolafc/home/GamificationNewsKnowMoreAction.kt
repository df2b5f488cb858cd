/*
 * Handles the know-more choice on the gamification news pop-up: it clears the pop-up state, opens
 * the gamification onboarding, marks the news as seen, and reports an access-know-more event with
 * the dashboard label.
 */
package com.selvoro.cartolafc.home

import app.analytics.Event2
import androidx.compose.runtime.MutableState
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import app.dialog.DialogEvent
import app.tracking24.TrackingContext

class GamificationNewsKnowMoreAction(
    private val popUpState: MutableState<DialogEvent?>,
    private val activity: HomeActivity,
    private val gamificationNewsAnalyticsController: Lazy<TrackingContext>
) : Function0<Unit> {

    override fun invoke() {
        popUpState.value = null
        // Onboarding is requested before the news is marked seen, and both happen before any
        // analytics call.
        activity.navigator.openGamificationOnboarding(activity)
        activity.homeController.setGamificationNewsSeen()
        val controller = gamificationNewsAnalyticsController.value
        val builder = Event2.Builder()
        val category = Category.GAMIFICATION_NEWS
        builder.category = category.value
        val action = Action.ACCESS_KNOW_MORE
        builder.action = action.value
        val label = Label.DASHBOARD
        builder.label = label.value
        controller.tracker.trackAction(builder.build())
        // Repeats the tracker event through config.trackEvent, leaving the third argument null.
        controller.config.trackEvent(category.value, action.value, null, label.value)
    }
}
