/*
 * Logs one ace-dialog event, with show action and impression label, through the home activity's
 * analytics tracker.
 */
package com.selvoro.cartolafc.home

import app.analytics.Event2

class HandlePopUpsAceDialogImpression(private val activity: HomeActivity) : () -> Unit {
    override fun invoke() {
        activity.talbeDorAnalyticsController.value.apply {
            tracker.trackAction(
                Event2.Builder().apply {
                    // Shares this category with the access handler; only action and label tell the
                    // two events apart.
                    category = com.selvoro.cartolafc.tracker.entity.event.Category.ACE_DIALOG.value
                    action = com.selvoro.cartolafc.tracker.entity.event.Action.SHOW.value
                    label = com.selvoro.cartolafc.tracker.entity.event.Label.IMPRESSION.value
                }.build()
            )
        }
    }
}
