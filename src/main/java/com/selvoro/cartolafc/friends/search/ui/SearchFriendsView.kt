/*
 * Callbacks a presenter uses to drive the friend search screen: per-team follow states, empty and
 * retry states, messages, the count label and the add button.
 */
package com.selvoro.cartolafc.friends.search.ui

interface SearchFriendsView {
    fun showProTouchpoint()
    fun showUnfollowedTeamWithId(id: Int)
    fun showFollowedTeamWithId(id: Int)
    fun showLoadingOnTeamWithId(id: Int)
    fun showEmptyState()
    fun showTryAgain()
    fun showInitialTryAgain()
    fun showMessage(message: String)
    fun showFollowingCountLabel(countLabel: String)
    fun disableAddButtonFromList()
    fun enableAddButtonIfNeeded()
}
