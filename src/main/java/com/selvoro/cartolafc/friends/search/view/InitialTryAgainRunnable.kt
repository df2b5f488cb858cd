/*
 * Shows the search screen's error view with the initial-load retry listener and hides the result
 * list.
 */
package com.selvoro.cartolafc.friends.search.view

import android.view.View

class InitialTryAgainRunnable(val activity: SearchFriendsTeamsActivity) : Runnable {
    override fun run() = with(activity) {
        view.errorView.setRetryClickListener(InitialTryAgainClickListener(this))
        view.errorView.visibility = View.VISIBLE
        view.recyclerView.visibility = View.GONE
    }
}
