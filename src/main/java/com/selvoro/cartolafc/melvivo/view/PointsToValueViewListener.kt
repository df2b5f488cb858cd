/*
 * Implements PointsToValueView by turning its three callbacks into analytics events and dialog
 * actions on AthleteActivity. Each method builds a FEATURE_PRO event and tracks it through the
 * activity's analyticsController. The first two methods then open a dialog held by the activity
 * and attach fresh click actions. The free dialog gets PointsToValueKnowMoreAction and
 * PointsToValueCloseAction. The pro dialog gets PointsToValueHelpAction. The third method only
 * tracks and changes no view.
 */
package com.selvoro.cartolafc.melvivo.view

import com.selvoro.cartolafc.melvivo.pointstovalue.view.PointsToValueView
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import events.TrackingEvent

class PointsToValueViewListener(
        private val activity: AthleteActivity
) : PointsToValueView {

    // Opens the "know more" dialog for free users
    override fun showLoading() {
        val analyticsController = activity.analyticsController.value
        val category = Category.FEATURE_PRO
        val action = Action.POINTS_TO_VALUE_OPEN_DIALOG
        val label = Label.POINTS_TO_VALUE_FREE_ATHLETE_DETAIL
        val builder = TrackingEvent.Builder()
        builder.category = category.value
        builder.action = action.value
        builder.label = label.value
        analyticsController.tracker.track(builder.build())

        // Tracking runs first, so the event is sent even when this view is null and no dialog
        // opens. New listener instances replace the old ones on each call.
        activity.pointsToValueFreeKnowMoreDialogComposeView.value?.apply {
            isDialogVisible.value = true
            onTouchPointProClickListener = PointsToValueKnowMoreAction(activity)
            onClickListener = PointsToValueCloseAction(activity)
        }
    }

    // Opens the "know more" dialog for pro users
    override fun showContent() {
        val analyticsController = activity.analyticsController.value
        val category = Category.FEATURE_PRO
        val action = Action.POINTS_TO_VALUE_OPEN_DIALOG
        val label = Label.POINTS_TO_VALUE_PRO_ATHLETE_DETAIL
        val builder = TrackingEvent.Builder()
        builder.category = category.value
        builder.action = action.value
        builder.label = label.value
        analyticsController.tracker.track(builder.build())

        // Like the free case, the pro dialog is shown only if the activity holds a view. Its
        // single clickListener is set to PointsToValueHelpAction.
        activity.pointsToValueProKnowMoreDialogComposeView.value?.apply {
            isDialogVisible.value = true
            clickListener = PointsToValueHelpAction(activity)
        }
    }

    // Tracks the expansion of the points-to-value table
    override fun showError() {
        // No view is touched here. Only the expand-table event with the pro label is sent.
        val analyticsController = activity.analyticsController.value
        val category = Category.FEATURE_PRO
        val action = Action.POINTS_TO_VALUE_EXPAND_TABLE
        val label = Label.POINTS_TO_VALUE_PRO_ATHLETE_DETAIL
        val builder = TrackingEvent.Builder()
        builder.category = category.value
        builder.action = action.value
        builder.label = label.value
        analyticsController.tracker.track(builder.build())
    }
}
