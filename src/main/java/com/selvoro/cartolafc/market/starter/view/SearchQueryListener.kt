/*
 * Stores each submitted or changed query on the activity and refreshes the market at once. It
 * returns true so the SearchView treats both events as handled.
 */
package com.selvoro.cartolafc.market.starter.view

import androidx.appcompat.widget.SearchView

class SearchQueryListener(private val activity: StarterMarketActivity) : SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String?): Boolean {
        activity.searchQuery = "$query"
        activity.updateMarket()
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        activity.searchQuery = "$newText"
        activity.updateMarket()
        return true
    }
}
