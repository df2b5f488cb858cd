/*
 * Handles a tap on the line-up list's minimum-to-value element for a free user. It records that a
 * dialog was shown, then shows FreeMinimumToValueDialog with three callbacks wired. The primary
 * action opens LandingPageActivity. The secondary action records a become-pro event and navigates
 * to the pro screen through Navigator. The tertiary action records a dismissal. Every path uses
 * the MINIMUM_TO_VALUE_PARTIALS origin id.
 */
package com.selvoro.cartolafc.lineupview.view

import analytics.AnalyticsController
import android.content.Context
import android.content.Intent
import com.selvoro.cartolafc.horizon.HorizonTracker
import com.selvoro.cartolafc.horizon.event.Action
import com.selvoro.cartolafc.horizon.event.Category
import com.selvoro.cartolafc.horizon.event.Label
import com.selvoro.cartolafc.touchpointpro.landingpaging.LandingPageActivity
import com.selvoro.cartolafc.touchpointpro.originid.TouchPointOrigins
import dialogs.FreeMinimumToValueDialog
import navigation.Navigator
import touchpoint.TouchPointProAnalyticsController

internal class OnClickLineUpListFreeMinimumToValue(
    private val analyticsController: AnalyticsController,
    private val context: Context,
    private val navigator: Navigator
) : () -> Unit {
    override fun invoke() {
        analyticsController.trackDialogShown()
        FreeMinimumToValueDialog(context).also { dialog ->
            dialog.onPrimaryAction = {
                TouchPointProAnalyticsController(HorizonTracker.Factory.make())
                    .apply { setOriginId(TouchPointOrigins.MINIMUM_TO_VALUE_PARTIALS.originId) }
                    .also {
                        val originId = TouchPointOrigins.MINIMUM_TO_VALUE_PARTIALS.originId
                        Intent(context, LandingPageActivity::class.java).apply {
                            // This uses the same ORIGIN_ID_EXTRA key as the floating master cat
                            // handler, so both landing-page paths pass their origin the same way.
                            putExtra("ORIGIN_ID_EXTRA", originId)
                            context.startActivity(this)
                        }
                    }
            }
            dialog.onSecondaryAction = {
                val originId = TouchPointOrigins.MINIMUM_TO_VALUE_PARTIALS.originId
                val event = AnalyticsEventBuilders.newBuilder(analyticsController).apply {
                    category = Category.TOUCHPOINT_PRO.value
                    action = Action.MINIMUM_TO_VALUE.value
                    // The label value serves as a format template, and String.format inserts the
                    // origin id into it.
                    label = String.format(Label.MINIMUM_TO_VALUE_DIALOG_BECOME_PRO.value, originId)
                }.build()
                analyticsController.tracker.track(event)
                navigator.goToPro(context)
            }
            dialog.onTertiaryAction = { analyticsController.trackDialogDismissed() }
        }.show()
    }
}
