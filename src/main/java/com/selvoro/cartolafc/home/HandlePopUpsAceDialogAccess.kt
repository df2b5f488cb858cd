/*
 * Handles the ace dialog's access action by logging one ace-dialog access event through the home
 * activity's analytics tracker, then opening the URL taken from AppInfoProvider's name.
 */
package com.selvoro.cartolafc.home

import app.analytics.Event2
import com.selvoro.core.AppInfoProvider
import org.koin.android.ext.android.inject

class HandlePopUpsAceDialogAccess(private val activity: HomeActivity) : () -> Unit {
    override fun invoke() {
        // The event is tracked before openUrl runs, so it is recorded even when navigation leaves
        // the activity.
        activity.talbeDorAnalyticsController.value.apply {
            tracker.trackAction(
                Event2.Builder().apply {
                    category = com.selvoro.cartolafc.tracker.entity.event.Category.ACE_DIALOG.value
                    action = com.selvoro.cartolafc.tracker.entity.event.Action.ACCESS.value
                    label = com.selvoro.cartolafc.tracker.entity.event.Label.ACCESS_BETANO.value
                }.build()
            )
        }
        // Lazy, so the lookup runs on first read below, on the calling thread.
        val appInfoProvider by activity.inject<AppInfoProvider>()
        activity.navigator.openUrl(activity, appInfoProvider.name)
    }

}
