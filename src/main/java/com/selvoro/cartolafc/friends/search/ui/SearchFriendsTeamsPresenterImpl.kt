/*
 * Presenter for a friend-team search screen. It holds the followed list and the Facebook friend
 * list, publishes team lists to observers through searchFriendsLiveData, and forwards per-team
 * follow states to a SearchFriendsView. Callers must invoke setView and setFriendCountLimit before
 * any method that touches the view or the limit, because both fields are lateinit. Replacing the
 * followed list rebuilds the "followed/limit" label and toggles the add button in a background
 * coroutine.
 */
package com.selvoro.cartolafc.friends.search.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.selvoro.cartolafc.friends.FriendTeam
import com.selvoro.cartolafc.friends.follow.FriendCountLimit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SearchFriendsTeamsPresenterImpl : ViewModel(), SearchFriendsTeamsPresenter {

    private lateinit var friendCountLimit: FriendCountLimit

    fun setFriendCountLimit(friendCountLimit: FriendCountLimit) {
        this.friendCountLimit = friendCountLimit
    }

    private var followingFriends: List<FriendTeam> = emptyList()

    private var facebookFriends : List<FriendTeam> = emptyList()

    private val searchTeamsViewModel = MutableLiveData<MutableList<FriendTeam>?>()

    override val searchFriendsLiveData: MutableLiveData<MutableList<FriendTeam>?>
        get() = searchTeamsViewModel

    private lateinit var view: com.selvoro.cartolafc.friends.search.ui.SearchFriendsView

    override fun setView(view: com.selvoro.cartolafc.friends.search.ui.SearchFriendsView) {
        this.view = view
    }

    /**
     * An empty result switches the view to its empty state and leaves the LiveData holding its
     * previous list. Otherwise a mutable copy is posted with postValue, which is safe from any
     * thread.
     */
    override fun presentTeams(teams: List<FriendTeam>) {
        if(teams.isEmpty()) {
            view.showEmptyState()
        } else {
            searchTeamsViewModel.postValue(teams.toMutableList())
        }
    }

    override fun showUnfollowedTeamWithId(id: Int) {
        view.showUnfollowedTeamWithId(id)
    }

    override fun showLoadingOnTeamWithId(id: Int) {
        view.showLoadingOnTeamWithId(id)
    }

    override fun showFollowedTeamWithId(id: Int) {
        view.showFollowedTeamWithId(id)
    }

    override fun setFollowingFriends(followingFriends: List<FriendTeam>) {
        this.followingFriends = followingFriends
        setCountLabel()
    }

    /**
     * Reads the list size and the limit on the IO dispatcher. For example, 3 followed teams with a
     * limit of 5 give "Adicionar Amigos (3/5)" and take the enable branch.
     */
    private fun setCountLabel() = GlobalScope.launch(Dispatchers.IO) {
        val followedTeams = followingFriends.size
        val limit = friendCountLimit.get()
        view.showFollowingCountLabel("Adicionar Amigos ($followedTeams/$limit)")
        // Reaching or exceeding the limit disables adding; a count below it takes the enable branch.
        if (followedTeams >= limit) {
            manageAddButtonForLimitReached()
        } else {
            manageAddButtonForLimitFreed()
        }
    }

    private fun manageAddButtonForLimitFreed() {
        view.enableAddButtonIfNeeded()
    }

    suspend fun manageAddButtonForLimitReached() {
        view.disableAddButtonFromList()
    }

    /**
     * Only an explicit true from isPro shows the limit message. Both false and null lead to the
     * Pro touchpoint instead.
     */
    override suspend fun onFriendLimitReached() {
        val limit = friendCountLimit.get()
        val isPro = friendCountLimit.isPro()
        if(isPro == true) {
            val limitExceededMessage = "Ih parça! Você atingiu seu limite de $limit amigos."
            view.showMessage(limitExceededMessage)
        } else {
            view.showProTouchpoint()
        }
    }

    override fun setFacebookFriends(facebookFriends: List<FriendTeam>) {
        this.facebookFriends = facebookFriends
    }

    /**
     * Matches on id alone, so a different instance with the same id still counts as followed.
     */
    override fun isFollowingFriendWithId(friendTeamId: Int): Boolean {
        val index = followingFriends.firstOrNull { it.id == friendTeamId }
        return index != null
    }

    override fun presentEmptyQuery() {
        val followingFriendsWithFacebookFriendsBelow = getFollowingFriendsWithFacebookFriendsBelow()
        searchTeamsViewModel.postValue(followingFriendsWithFacebookFriendsBelow.toMutableList())
    }

    /**
     * Followed teams come first, then Facebook friends not already followed. For example, followed
     * [A, B] and Facebook [B, C] give [A, B, C].
     */
    private fun getFollowingFriendsWithFacebookFriendsBelow(): List<FriendTeam> {
        val allTeams = ArrayList<FriendTeam>()
        val facebookFriendsWithoutFollowingFriends = getFacebookFriendsWithoutFollowingFriends()

        allTeams.addAll(followingFriends)
        allTeams.addAll(facebookFriendsWithoutFollowingFriends)
        return allTeams
    }

    /**
     * remove uses FriendTeam equality rather than id comparison, and drops only the first matching
     * occurrence for each followed team.
     */
    private fun getFacebookFriendsWithoutFollowingFriends() : List<FriendTeam> {
        val allTeams = ArrayList<FriendTeam>()
        allTeams.addAll(facebookFriends)
        followingFriends.forEach {

            allTeams.remove(it)
        }

        return allTeams
    }

    /**
     * Uses the same count and limit as the label but shows them as a message, such as "2 de 5
     * selecionados".
     */
    override fun countUpdated() {
        GlobalScope.launch(Dispatchers.IO) {
            val teamsSelected = followingFriends.size
            val limit = friendCountLimit.get()
            view.showMessage("$teamsSelected de $limit selecionados")
        }
    }

    override fun connectionLost() {
        view.showTryAgain()
    }

    override fun onCreateFailed() {
        view.showInitialTryAgain()
    }

}
