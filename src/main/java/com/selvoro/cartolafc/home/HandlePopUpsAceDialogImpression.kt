package com.selvoro.cartolafc.home

import app.analytics.Event2

/**
 * Tracks one impression event for the ace dialog on every call, with no deduplication.
 */
class HandlePopUpsAceDialogImpression(private val activity: HomeActivity) : () -> Unit {
    override fun invoke() {
        activity.talbeDorAnalyticsController.value.apply {
            tracker.trackAction(
                Event2.Builder()
                    .setCategory(com.selvoro.cartolafc.tracker.entity.event.Category.ACE_DIALOG.value)
                    .setAction(com.selvoro.cartolafc.tracker.entity.event.Action.SHOW.value)
                    .setLabel(com.selvoro.cartolafc.tracker.entity.event.Label.IMPRESSION.value).build()
            )
        }
    }
}
