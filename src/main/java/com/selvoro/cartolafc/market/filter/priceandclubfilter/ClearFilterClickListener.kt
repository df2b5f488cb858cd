/*
 * Clears the price and club filters, logs a clear-filter analytics action, and closes the filter
 * screen with RESULT_OK; both providers are emptied before the result is set, and no result data
 * is passed back.
 */
package com.selvoro.cartolafc.market.filter.priceandclubfilter

import app.analytics.Event2
import android.app.Activity
import android.view.View
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label

class ClearFilterClickListener(private val activity: PriceAndClubFilterActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.controller.apply {
            priceRangeProvider.clear()
            clubProvider.clear()
        }
        activity.analyticsController.tracker.trackAction(Event2.Builder().apply {
            category = Category.LINEUP_AND_MARKET.value
            action = Action.FILTER.value
            label = Label.CLEAR_FILTER.value
        }.build())
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
