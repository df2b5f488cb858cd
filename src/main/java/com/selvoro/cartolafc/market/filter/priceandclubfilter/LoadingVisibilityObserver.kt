package com.selvoro.cartolafc.market.filter.priceandclubfilter

import android.view.View
import androidx.lifecycle.Observer

/**
 * Shows the filter screen's progress bar while the matches load.
 */
class LoadingVisibilityObserver(private val activity: PriceAndClubFilterActivity) : Observer<Boolean> {
    override fun onChanged(isLoading: Boolean) {
        activity.binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
    }
}
