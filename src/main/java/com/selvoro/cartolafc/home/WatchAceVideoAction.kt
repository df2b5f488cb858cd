/*
 * Records that the ace video was chosen from the ace dialog, then opens home through the
 * activity's navigator, without touching any pop-up state.
 */
package com.selvoro.cartolafc.home

import app.analytics.Event2
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label

class WatchAceVideoAction(
    private val activity: HomeActivity
) : Function0<Unit> {

    override fun invoke() {
        val controller = activity.talbeDorAnalyticsController.value
        val builder = Event2.Builder()
        builder.category = Category.ACE_DIALOG.value
        builder.action = Action.WATCH.value
        builder.label = Label.SEE_ACE_VIDEO.value
        controller.tracker.trackAction(builder.build())
        // Tracking comes first, so the event is sent before home opens.
        activity.navigator.openHome(activity)
    }
}
