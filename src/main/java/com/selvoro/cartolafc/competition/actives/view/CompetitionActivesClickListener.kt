/*
 * Reloads the fragment's competition list when a view is clicked, then turns off the
 * pull-to-refresh spinner.
 */
package com.selvoro.cartolafc.competition.actives.view

import android.view.View

class CompetitionActivesClickListener(
    @JvmField val fragment: CompetitionActivesFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        with(fragment) {
            controller.fetchItems(null)
            // Does nothing if binding or swipeRefresh is null.
            binding?.swipeRefresh?.isRefreshing = false
        }
    }
}
