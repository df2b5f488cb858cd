/*
 * Handles a tap on the free-user master cat assistant touchpoint. It first opens
 * LandingPageActivity with the floating line-up origin id, then reports a touchpoint-pro event
 * through a tracker from HorizonTracker.Factory. Because it implements () -> Unit, an instance can
 * be passed directly as a click callback.
 */
package com.selvoro.cartolafc.lineupview.view

import android.content.Context
import android.content.Intent
import com.selvoro.cartolafc.horizon.HorizonTracker
import com.selvoro.cartolafc.horizon.event.Action
import com.selvoro.cartolafc.horizon.event.Category
import com.selvoro.cartolafc.horizon.event.Label
import com.selvoro.cartolafc.touchpointpro.landingpaging.LandingPageActivity
import com.selvoro.cartolafc.touchpointpro.originid.TouchPointOrigins
import tracking.AnalyticsEvent

internal class OnClickFreeMasterCatAssistant(private val context: Context) : () -> Unit {
    override fun invoke() {
        val originId = TouchPointOrigins.FLOATING_LINE_UP_MASTER_CAT_ASSISTANT.originId
        Intent(context, LandingPageActivity::class.java).apply {
            // The origin id travels under the literal key ORIGIN_ID_EXTRA, which is the same key
            // the free minimum-to-value handler uses.
            putExtra("ORIGIN_ID_EXTRA", originId)
            context.startActivity(this)
        }
        HorizonTracker.Factory.make().track(
            AnalyticsEvent.Builder().apply {
                category = Category.TOUCHPOINT_PRO.value
                action = Action.BECOME_PRO_MASTER_CAT_ASSISTANT.value
                label = Label.FLOATING_LINE_UP_STATUS_TOUCH_POINT.value
            }.build()
        )
    }
}
