/*
 * Handles the Pro touch point on the crest screen in two steps that each read customizationType()
 * on their own. First it logs a TOUCHPOINT_PRO customization event labeled for crest edition or
 * creation. Then it opens LandingPageActivity with a touch point origin id passed under
 * ORIGIN_ID_EXTRA.
 */
package com.selvoro.cartolafc.customization.crest

import android.content.Intent
import com.selvoro.cartolafc.customization.type.Type
import com.selvoro.cartolafc.touchpointpro.landingpaging.LandingPageActivity
import com.selvoro.cartolafc.touchpointpro.originid.TouchPointOrigins
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import app.analytics.Event2

class TouchPointProAction(private val activity: CrestActivity) : () -> Unit {

    override fun invoke() {
        activity.apply {
            // Only EDITION gets the CREST_EDITION label. CREATION, REACTIVATION and a null type
            // all fall to the CREST_CREATION branch.
            if (customizationType() == Type.EDITION) {
                val event = Event2.Builder().apply {
                    category = Category.TOUCHPOINT_PRO.value
                    action = Action.CUSTOMIZATION.value
                    label = Label.CREST_EDITION.value
                }.build()
                // tracker.tracker is the shared tracker instance that the activity built in init.
                tracker.tracker.trackAction(event)
            } else {
                val event = Event2.Builder().apply {
                    category = Category.TOUCHPOINT_PRO.value
                    action = Action.CUSTOMIZATION.value
                    label = Label.CREST_CREATION.value
                }.build()
                tracker.tracker.trackAction(event)
            }
        }

        // Here CREATION and REACTIVATION map to the CREST_CREATION origin, and every other value,
        // null included, maps to CREST_EDITION.
        val intent = when (activity.customizationType()) {
            Type.CREATION, Type.REACTIVATION -> {
                val originId = TouchPointOrigins.CREST_CREATION.originId
                Intent(activity, LandingPageActivity::class.java).apply {
                    val extraName = "ORIGIN_ID_EXTRA"
                    putExtra(extraName, originId)
                }
            }
            else -> {
                val originId = TouchPointOrigins.CREST_EDITION.originId
                Intent(activity, LandingPageActivity::class.java).apply {
                    val extraName = "ORIGIN_ID_EXTRA"
                    putExtra(extraName, originId)
                }
            }
        }

        // Launched without a result callback, and the crest screen is not finished here.
        activity.startActivity(intent)
    }

}
