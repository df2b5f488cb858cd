package com.selvoro.cartolafc.market.starter.view

import android.view.View

class PositionsRetryClickListener(private val activity: StarterMarketActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.run {
            // Positions are fetched again only when none are shown yet.
            val positions = positionsContainer()
            if (positions != null && positions.childCount == 0)
                positionsController.value.fetchPositions()
            // The market refreshes on every retry, even when the container is missing or positions
            // are already shown.
            updateMarket()
        }
    }
}
