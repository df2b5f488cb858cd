/*
 * Buys the selected athlete, then refreshes the market and sets the activity result to OK.
 */
package com.selvoro.cartolafc.market.starter.view

import android.app.Activity
import list.click.ItemSelectListener
import list.click.StarterMarketAthleteViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class BuyClickListener(private val activity: StarterMarketActivity) :
    ItemSelectListener {

    override fun onItemSelected(item: StarterMarketAthleteViewModel) {
        CoroutineScope(Dispatchers.Main).launch {
            activity.starterMarketController.buy(item.athleteId).await()
            // The coroutine suspends until the purchase completes, and the activity may close in
            // that time; if it has, the update and the result are skipped.
            if (activity.isFinishing || activity.isDestroyed) return@launch
            activity.updateMarket()
            activity.setResult(Activity.RESULT_OK)
        }
    }
}
