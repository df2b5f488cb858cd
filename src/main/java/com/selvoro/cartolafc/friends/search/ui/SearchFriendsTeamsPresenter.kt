/*
 * Declares what the controller calls to turn search, follow and load results into view updates,
 * and holds the search-results LiveData the activity observes. setView attaches the view those
 * updates go to.
 */
package com.selvoro.cartolafc.friends.search.ui

import androidx.lifecycle.MutableLiveData

import com.selvoro.cartolafc.friends.FriendTeam

interface SearchFriendsTeamsPresenter {

    val searchFriendsLiveData: MutableLiveData<MutableList<FriendTeam>?>

    fun setView(view: SearchFriendsView)

    fun setFacebookFriends(facebookFriends: List<FriendTeam>)

    fun showLoadingOnTeamWithId(id: Int)

    fun showUnfollowedTeamWithId(id: Int)

    fun showFollowedTeamWithId(id: Int)

    fun isFollowingFriendWithId(friendTeamId: Int): Boolean

    fun presentTeams(teams: List<FriendTeam>)

    fun onCreateFailed()

    fun presentEmptyQuery()

    fun connectionLost()

    /**
     * A suspend function, so callers must call it from a coroutine.
     */
    suspend fun onFriendLimitReached()

    fun countUpdated()

    fun setFollowingFriends(followingFriends: List<FriendTeam>)
}
