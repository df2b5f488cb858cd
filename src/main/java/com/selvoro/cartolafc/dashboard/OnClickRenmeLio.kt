/*
 * Handles a tap on the dashboard's PRO central entry. It first records an access event, both to
 * the app tracker and to a horizon tracker built for this call, and then branches on isPro. Pro
 * users go to their dashboard through the navigator. Other users get the landing page started
 * directly with an origin id, followed by a second, TOUCHPOINT_PRO event. The trackers are created
 * or fetched inside each call, so no state is kept between taps.
 */
package com.selvoro.cartolafc.dashboard

import android.content.Context
import android.content.Intent
import com.selvoro.cartolafc.touchpointpro.landingpaging.LandingPageActivity
import com.selvoro.cartolafc.touchpointpro.originid.TouchPointOrigins
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import app.analytics.Event2
import app.horizon.SessionManager
import app.tracking.store.StoreTracker
import home.viewmodel.AppNavigator

class OnClickRenmeLio(
    private val context: Context,
    private val navigator: AppNavigator) : (Boolean) -> Unit {

    /**
     * A fresh horizon tracker is built on every tap. The access event is sent for pro and non-pro
     * users alike, before the branch that decides where to go.
     */
    override fun invoke(isPro: Boolean) {
        // StoreConfig only carries the built horizon tracker here; it is read back from store a
        // few lines below.
        val holder = StoreTracker.StoreConfig()
        val horizonTrackerBuilder = SessionManager.SessionManagerBuilder()
        horizonTrackerBuilder.context = context.applicationContext
        holder.store = horizonTrackerBuilder.build()

        val tracker = Tracker.Factory.getTracker()
        val horizonTracker = holder.store

        val category = Category.CENTRAL_PRO
        val action = Action.ACCESS
        val label = Label.ENJOY_NOW

        val builder = Event2.Builder()
        builder.category = category.value
        builder.action = action.value
        builder.label = label.value

        tracker.trackAction(builder.build())
        // null fills the numeric value slot, because this tap has no list position.
        horizonTracker.trackEvent(category.value, action.value, null, label.value)

        if (isPro) {
            navigator.openContextDashboard(context)
        } else {
            // Users without access are sent to the PRO landing page
            val originId = TouchPointOrigins.CENTRAL_PRO_DASHBOARD.originId
            val intent = Intent(context, LandingPageActivity::class.java)
            // The extra's key has to match the key LandingPageActivity reads, or the origin id is
            // lost without an error.
            intent.putExtra("ORIGIN_ID_EXTRA", originId)
            context.startActivity(intent)
            // Sent only on the non-pro path, and after the activity has started. A pro tap
            // therefore produces one app-tracker event, while a non-pro tap produces two.
            Tracker.Factory.getTracker().trackAction(
                Event2.Builder().apply {
                    this.category = Category.TOUCHPOINT_PRO.value
                    this.action = Action.CENTRAL_PRO.value
                    this.label = Label.DASHBOARD.value
                }.build()
            )
        }
    }
}
