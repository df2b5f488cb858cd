/*
 * Reloads the friends list on swipe-refresh through the fragment's controller, then hides the
 * swipe spinner straight away instead of waiting for the load.
 */
package com.selvoro.cartolafc.friends.friends

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class RefreshListener(private val fragment: FriendsFragment) :
    SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        with(fragment) {
            controller.fetchItems()
            swipeRefresh?.isRefreshing = false
        }
    }
}
