/*
 * Handles a tap on the Pro touchpoint: it first logs a touchpoint tracking event for the
 * customization, then opens LandingPageActivity with an origin id chosen by the activity type,
 * passed under the "ORIGIN_ID_EXTRA" key.
 */
package com.selvoro.cartolafc.customization.shirt

import android.content.Intent
import com.selvoro.cartolafc.customization.type.Type
import com.selvoro.cartolafc.touchpointpro.landingpaging.LandingPageActivity
import com.selvoro.cartolafc.touchpointpro.originid.TouchPointOrigins
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import app.analytics.Event2

internal class TouchPointProClickHandler(private val activity: ShirtActivity) : () -> Unit {
    override fun invoke() {
        // Only EDITION gets the shirt-edition label; CREATION, REACTIVATION, any other type and a
        // missing type are all tracked as shirt creation.
        if (activity.getActivityType() == Type.EDITION) {
            activity.eventTracker.tracker
                .trackAction(
                    Event2.Builder()
                        .apply {
                            category = Category.TOUCHPOINT_PRO.value
                            action = Action.CUSTOMIZATION.value
                            label = Label.SHIRT_EDITION.value
                        }
                        .build()
                )
        } else {
            activity.eventTracker.tracker
                .trackAction(
                    Event2.Builder()
                        .apply {
                            category = Category.TOUCHPOINT_PRO.value
                            action = Action.CUSTOMIZATION.value
                            label = Label.SHIRT_CREATION.value
                        }
                        .build()
                )
        }

        // The type is read from the intent again here. Unlike the tracking step, a null or
        // unlisted type falls into the empty branch, so the event is logged but no screen opens.
        when (activity.getActivityType()) {
            Type.EDITION -> {
                val originId = TouchPointOrigins.SHIRT_EDITION.originId
                val intent = Intent(activity, LandingPageActivity::class.java)
                intent.putExtra("ORIGIN_ID_EXTRA", originId)
                activity.startActivity(intent)
            }
            Type.REACTIVATION, Type.CREATION -> {
                val originId = TouchPointOrigins.SHIRT_CREATION.originId
                val intent = Intent(activity, LandingPageActivity::class.java)
                intent.putExtra("ORIGIN_ID_EXTRA", originId)
                activity.startActivity(intent)
            }
            else -> {}
        }
    }
}
