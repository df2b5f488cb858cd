/*
 * Reports the expand and collapse of the scout-by-match section as analytics events. Both
 * callbacks send category ATHLETE and action ATHLETE_DETAILS_SCOUT_BY_MATCH through the activity's
 * analytics tracker. They differ only in the label each one passes, and neither callback changes
 * any view.
 */
package com.selvoro.cartolafc.melvivo.view

import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import app.feed.ExpandListener
import events.TrackingEvent

class ScoutByMatchExpandListener(private val activity: AthleteActivity) : ExpandListener {

    override fun onExpand() {
        val analyticsController = activity.analyticsController.value
        val category = Category.ATHLETE
        val action = Action.ATHLETE_DETAILS_SCOUT_BY_MATCH
        val label = Label.CONTRACT
        val builder = TrackingEvent.Builder()
        builder.category = category.value
        builder.action = action.value
        builder.label = label.value
        analyticsController.tracker.track(builder.build())
    }

    /**
     * The event is built the same way as in onExpand, so a change to the category or action must
     * be made in both methods.
     */
    override fun onCollapse() {
        val analyticsController = activity.analyticsController.value
        val category = Category.ATHLETE
        val action = Action.ATHLETE_DETAILS_SCOUT_BY_MATCH
        val label = Label.EXPAND
        val builder = TrackingEvent.Builder()
        builder.category = category.value
        builder.action = action.value
        builder.label = label.value
        analyticsController.tracker.track(builder.build())
    }
}
