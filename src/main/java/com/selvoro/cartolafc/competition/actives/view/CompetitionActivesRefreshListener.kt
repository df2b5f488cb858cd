/*
 * Handles a swipe-to-refresh gesture with the same steps as CompetitionActivesClickListener:
 * refetch the items, then clear the spinner.
 */
package com.selvoro.cartolafc.competition.actives.view

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class CompetitionActivesRefreshListener(
    @JvmField val fragment: CompetitionActivesFragment
) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        with(fragment) {
            controller.fetchItems(null)
            // Hides the spinner as soon as fetchItems returns.
            binding?.swipeRefresh?.isRefreshing = false
        }
    }
}
