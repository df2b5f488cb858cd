package com.selvoro.cartolafc.scoredathleteview

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class ScoredAthletesRefreshListener(private val activity: ScoredAthletesActivity) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() = with(activity) {
        applySearchText()
        // The spinner is cleared as soon as applySearchText returns.
        binding.swipeRefresh.isRefreshing = false
    }
}
