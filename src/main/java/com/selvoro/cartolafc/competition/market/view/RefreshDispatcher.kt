/*
 * Routes a swipe-to-refresh gesture by type: 0 refreshes a CompetitionMarketFragment, and any
 * other value makes a LineUpFragment's controller fetch items.
 */
package com.selvoro.cartolafc.competition.market.view

import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selvoro.cartolafc.lineupview.view.LineUpFragment

class RefreshDispatcher(val fragment: Fragment,
                        val type: Int):
        SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        when (type) {
            // The fragment must match the type, since a mismatched pairing fails the cast at
            // refresh time.
            0 -> (fragment as CompetitionMarketFragment).refreshItems()
            else -> (fragment as LineUpFragment).controller.fetchItems()
        }
    }
}
