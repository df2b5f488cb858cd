/*
 * On a long press, sells the athlete through the starter market controller from a main-dispatcher
 * coroutine. It waits for the sale job, then refreshes the market and sets the activity result to
 * OK.
 */
package com.selvoro.cartolafc.market.starter.view

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import list.click.ItemLongClickListener
import list.click.StarterMarketAthleteViewModel

class SellClickListener(private val activity: StarterMarketActivity) : ItemLongClickListener {
    override fun onItemLongClick(item: StarterMarketAthleteViewModel) {
        CoroutineScope(Dispatchers.Main).launch {
            activity.starterMarketController.sellAthlete(item.athleteId).join()
            // The activity may be finishing or destroyed by the time the sale job completes, and
            // in that case the UI refresh and result are skipped.
            if (activity.isFinishing || activity.isDestroyed) return@launch
            activity.run {
                updateMarket()
                setResult(Activity.RESULT_OK)
            }
        }
    }
}
