/*
 * Click handler that opens the landing page activity with the saved-lineup-dialog origin passed as
 * an extra, then records a touchpoint-pro analytics event for the master cat assistant. It is a
 * no-argument function type, so it can be handed straight to a UI callback.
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

internal class ObraTroDialogClickFreeMasterCatAssistant(
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        val origin = TouchPointOrigins.SAVED_LINE_UP_DIALOG.originId

        context.startActivity(Intent(context, LandingPageActivity::class.java).apply {
            putExtra("ORIGIN_ID_EXTRA", origin)
        })

        // A new tracker comes from the factory on every click, not from a field.
        HorizonTracker.Factory.make().track(AnalyticsEvent.Builder().apply {
            category = Category.TOUCHPOINT_PRO.value
            action = Action.BECOME_PRO_MASTER_CAT_ASSISTANT.value
            label = Label.SAVED_LINE_UP_DIALOG.value
        }.build())
    }
}
