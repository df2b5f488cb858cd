/*
 * Opens the same comparison screen as RenmeLioCompareAgainNestedClick, through the activity's
 * resultLauncher. It differs only in the event it reports first: action
 * CENTRAL_PRO_COMPARE_OPEN_MARKET with label CENTRAL_PRO_CLICK_NEW_COMPARE_OPEN_MARKET, sent to
 * both the tracker and the logger.
 */
package com.selvoro.cartolafc.renmelio

import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import events.TrackingEvent

internal class RenmeLioCompareAgainOpenMarketRef(private val activity: RenmeLioActivity) : () -> Unit {
    override fun invoke() {
        val analytics = activity.analyticsController
        val category = Category.CENTRAL_PRO
        val action = Action.CENTRAL_PRO_COMPARE_OPEN_MARKET
        val label = Label.CENTRAL_PRO_CLICK_NEW_COMPARE_OPEN_MARKET
        analytics.eventTracker.track(TrackingEvent(category.value, action.value, null, label.value))
        analytics.eventLogger.log(category.value, action.value, null, label.value)
        activity.navigator.openCompareAthletes(activity, activity.resultLauncher)
    }
}
