/*
 * Retries a failed load on the filter screen by asking the activity's controller to fetch the
 * items again.
 */
package com.selvoro.cartolafc.market.filter.priceandclubfilter

import android.view.View

class ErrorRetryClickListener(private val activity: PriceAndClubFilterActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.controller.fetchItems()
    }
}
