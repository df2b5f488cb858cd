/*
 * Shows the activity's progress bar when the observed value is true and removes it from layout
 * when false.
 */
package com.selvoro.cartolafc.market.substitute.view

import android.view.View
import androidx.lifecycle.Observer

class BalanceVisibilityObserver(val activity: SubstituteMarketActivity) : Observer<Any?> {
    override fun onChanged(balanceVisibility: Any?) {
        activity.binding.progressBar.setVisibility(
            if (balanceVisibility as Boolean) View.VISIBLE else View.GONE
        )
    }
}
