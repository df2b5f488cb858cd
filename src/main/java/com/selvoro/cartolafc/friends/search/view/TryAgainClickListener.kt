/*
 * Retry action for the search error state: it repeats the search with the toolbar's current text
 * and does nothing when that text is null.
 */
package com.selvoro.cartolafc.friends.search.view

import android.view.View

internal class TryAgainClickListener(private val activity: SearchFriendsTeamsActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.view.toolbar.searchEditText?.text?.toString()?.let { it ->
            activity.controller.onSearched(it)
        }
    }
}
