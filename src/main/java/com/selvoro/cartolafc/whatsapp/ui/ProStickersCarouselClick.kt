/*
 * Handles taps on the pro sticker carousel. It records an analytics action under the WhatsApp
 * stickers category with the pro touchpoint label. It then has the activity ask WhatsApp to add
 * the pro pack, tagging the request with REQUEST_CODE.
 */
package com.selvoro.cartolafc.whatsapp.ui

import android.view.View
import app.analytics.Event2
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label

class ProStickersCarouselClick(private val activity: WhatsAppStickersActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.analyticsTracking.trackAction(Event2.Builder().apply {
            category = Category.WHATSAPP_STICKERS.value
            action = Action.STICKERS.value
            label = Label.TOUCHPOINT_PRO.value
        }.build())
        activity.addStickerPack(
            activity.getString(R.string.whatsapp_pro_stickers_pack_id),
            activity.getString(R.string.whatsapp_pro_stickers_pack_name),
            REQUEST_CODE
        )
    }

    companion object {
        /**
         * Same value as the activity's PRO_STICKERS_REQUEST_CODE, so the WhatsApp result refreshes
         * the second carousel's button.
         */
        const val REQUEST_CODE = 1275
    }
}
