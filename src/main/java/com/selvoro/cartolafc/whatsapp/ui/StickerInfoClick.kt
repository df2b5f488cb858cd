/*
 * Handles taps on the sticker info control by showing a StickerInfoDialog. The dialog's action
 * callback opens the pro landing page, passing the WhatsApp stickers origin id, and then records a
 * touchpoint-pro analytics action. Navigation and tracking live inside onActionClick, not in the
 * tap itself, so showing the dialog alone starts nothing and logs nothing.
 */
package com.selvoro.cartolafc.whatsapp.ui

import android.content.Intent
import android.view.View
import app.analytics.Event2
import com.selvoro.cartolafc.touchpointpro.landingpaging.LandingPageActivity
import com.selvoro.cartolafc.touchpointpro.originid.TouchPointOrigins
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import dialog.StickerInfoDialog

class StickerInfoClick(private val activity: WhatsAppStickersActivity): (View) -> Unit {
    override fun invoke(view: View) {
        StickerInfoDialog(activity).apply {
            // The callback is assigned inside apply, before show() is called.
            onActionClick = {
                val originId = TouchPointOrigins.WHATSAPP_STICKERS.originId
                activity.startActivity(Intent(activity, LandingPageActivity::class.java).apply {
                    // The key is a plain string literal, so whatever reads this extra must use
                    // exactly the same text.
                    putExtra("ORIGIN_ID_EXTRA", originId)
                })
                activity.analyticsTracking.trackAction(Event2.Builder().apply {
                    category = Category.TOUCHPOINT_PRO.value
                    action = Action.STICKERS.value
                    label = Label.TOUCHPOINT_PRO.value
                }.build())
            }
        }.show()
    }
}
