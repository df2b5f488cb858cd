/*
 * Handles the points-to-value touch point in the starter market. Both callbacks first log a
 * dialog-open event. Each then makes one of the activity's two know-more dialogs visible and
 * assigns its listeners. The shown case uses the free dialog, whose touch point button tracks an
 * event and opens the landing page. The hidden case uses the pro dialog and sets only a close
 * handler. Listeners are reassigned every time a callback fires, replacing earlier ones.
 */
package com.selvoro.cartolafc.market.starter.view

import android.content.Intent
import app.analytics.Event2
import com.selvoro.cartolafc.market.starter.view.pointstovaluetouchpoint.PointsToValueTouchPointListener
import com.selvoro.cartolafc.touchpointpro.landingpaging.LandingPageActivity
import com.selvoro.cartolafc.touchpointpro.originid.TouchPointOrigins
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label

class PointsToValueTouchPointClickListener(private val activity: StarterMarketActivity) :
    PointsToValueTouchPointListener {
    /**
     * Events sent from this branch carry the free-user starter market label.
     */
    override fun onPointsToValueShown() {
        activity.run {
            pointsToValueTracker().trackOpenDialog()
            // If the dialog value is null, nothing is shown or wired, but the open event above has
            // already been tracked.
            freeKnowMoreDialog.value?.let {
                it.isDialogVisible.value = true
                // The touch point tap sends a TOUCHPOINT_PRO category event with the
                // points-to-value dialog action. It then opens the landing page with the starter
                // market origin id under the extra key that the landing activity reads.
                it.onTouchPointProClickListener = {
                    val tracker = Tracker.Factory.getTracker()
                    val category = Category.TOUCHPOINT_PRO
                    val action = Action.POINTS_TO_VALUE_DIALOG
                    val label = Label.USER_FREE_STARTER_MARKET

                    val builder = Event2.Builder()
                    builder.category = category.value
                    builder.action = action.value
                    builder.label = label.value
                    tracker.trackAction(builder.build())

                    val originId = TouchPointOrigins.POINTS_TO_VALUE_STARTER_MARKET.originId
                    startActivity(Intent(activity, LandingPageActivity::class.java).apply {
                        putExtra("ORIGIN_ID_EXTRA", originId)
                    })
                }
                // This handler only records a close event under the points-to-value dialog
                // category.
                it.onClickListener = {
                    val pointsToValue = activity.pointsToValueTracker()
                    val builder = Event2.Builder()
                    builder.category = Category.POINTS_TO_VALUE_DIALOG.value
                    builder.action = Action.CLOSE.value
                    builder.label = Label.USER_FREE_STARTER_MARKET.value
                    pointsToValue.tracker.trackAction(builder.build())
                }
            }
        }
    }

    /**
     * Events sent from this branch carry the pro-user label, and the open event is tracked the
     * same way as in the shown case.
     */
    override fun onPointsToValueHidden() {
        activity.run {
            pointsToValueTracker().trackOpenDialog()
            proKnowMoreDialog.value?.let {
                it.isDialogVisible.value = true
                // This is the only listener set on the pro dialog, and it records a close event.
                it.clickListener = {
                    val pointsToValue = activity.pointsToValueTracker()
                    val builder = Event2.Builder()
                    builder.category = Category.POINTS_TO_VALUE_DIALOG.value
                    builder.action = Action.CLOSE.value
                    builder.label = Label.USER_PRO_STARTER_MARKET.value
                    pointsToValue.tracker.trackAction(builder.build())
                }
            }
        }
    }
}
