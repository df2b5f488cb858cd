/*
 * Switches the search screen to its empty state: the empty view is shown with the search image,
 * title and message, then the result list is hidden.
 */
package com.selvoro.cartolafc.friends.search.view

import android.view.View
import com.selvoro.cartolafc.coreview.view.CustomEmptyView

class EmptyStateRunnable(val activity: SearchFriendsTeamsActivity) : Runnable {
    override fun run() = with(activity) {
        val emptyView: CustomEmptyView = view.emptyView
        emptyView.visibility = View.VISIBLE
        // Image, title and message are all set before bindViews is called.
        emptyView.imageResource = R.drawable.ic_empty_search
        emptyView.title = getString(R.string.search_friends_empty_title)
        emptyView.message = getString(R.string.search_friends_empty_msg)
        emptyView.bindViews()
        view.recyclerView.visibility = View.GONE
    }
}
