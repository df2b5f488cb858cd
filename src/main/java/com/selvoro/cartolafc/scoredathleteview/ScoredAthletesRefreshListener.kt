package com.selvoro.cartolafc.scoredathleteview

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class ScoredAthletesRefreshListener(private val activity: ScoredAthletesActivity) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() = with(activity) {
        reloadData()
        // The spinner is cleared as soon as reloadData returns.
        binding.swipeRefresh.isRefreshing = false
    }
}
