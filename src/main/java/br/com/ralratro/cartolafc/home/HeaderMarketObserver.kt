/*
 * Binds each market status to the header's market cell, re-setting its texts, info mark, enabled
 * state and tap listener on every change.
 */
package br.com.ralratro.cartolafc.home

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import market.lineup.StatusItem

/**
 * Shows the market status in the header's market cell; no status hides the cell.
 */
internal class HeaderMarketObserver(private val activity: HomeActivity) : Observer<StatusItem?> {
    override fun onChanged(value: StatusItem?) {
        activity.headerMarketContainer.isVisible = value != null
        value ?: return
        activity.headerMarketTitle.setText(value.labelResId)
        activity.headerMarketDescription.text = value.label
        activity.headerMarketInfo.isVisible = value.isActive
        // A disabled container ignores taps, so the line-up opens only while the status enables
        // it.
        activity.headerMarketContainer.isEnabled = value.isEnabled
        activity.headerMarketContainer.setOnClickListener(activity.headerMarketClickListener)
    }
}
