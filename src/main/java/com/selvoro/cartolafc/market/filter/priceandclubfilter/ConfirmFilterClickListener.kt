package com.selvoro.cartolafc.market.filter.priceandclubfilter

import android.app.Activity
import android.view.View
import app.analytics.Event2
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label

/**
 * The choices already stand in the shared filter stores as the user makes them, so confirming
 * only reports the confirmation and finishes with RESULT_OK for the market to reload.
 */
class ConfirmFilterClickListener(private val activity: PriceAndClubFilterActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.analyticsController.tracker.trackAction(Event2.Builder().apply {
            category = Category.LINEUP_AND_MARKET.value
            action = Action.FILTER.value
            label = Label.CONFIRM_FILTER.value
        }.build())
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
