/*
 * Handles confirmation in the automated lineup modal. It first tracks a confirm analytics event,
 * then uses the ad state given at construction to choose between showing an interstitial ad on the
 * UI thread and asking the fragment's controller to generate the automated lineup directly.
 */
package com.selvoro.cartolafc.lineupview.view

import app.ads.state.AdState
import app.analytics.Event2
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label

internal class AutomatedGenerationConfirmClick(
    private val fragment: LineUpFragment,
    private val action: AdState
) : () -> Unit {

    override fun invoke() {
        val analytics = fragment.analyticsController
        val builder = Event2.Builder()
        builder.category = Category.LINEUP_AND_MARKET.value
        builder.action = Action.MODAL_AUTOMATED_LINEUP.value
        builder.label = Label.CONFIRM.value
        val event = builder.build()
        analytics.tracker.trackAction(event)

        when (action) {
            is AdState.Ready -> {
                // A ready state with no ad stops here, so no ad is shown and no lineup is
                // generated, though the event was already tracked.
                val ad = action.ad ?: return
                val onAdClose = MakeDialogClickLambda(fragment, action)
                val onAdDismiss = MakeDialogClickRegenerateLambda(fragment)

                // Nothing is scheduled when the fragment has no activity.
                fragment.activity?.let { activity ->
                    activity.runOnUiThread(
                        InterstitialShowTask(fragment, onAdClose, onAdDismiss, ad, activity)
                    )
                }
            }

            is AdState.Empty,
            is AdState.Content -> fragment.controller.generateAutomatedLineUp()
        }
    }

}
