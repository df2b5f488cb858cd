package com.selvoro.cartolafc.friends.search.presenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.friends.Friend
import com.selvoro.cartolafc.friends.follow.FriendCountLimit
import kotlinx.coroutines.Job
import com.selvoro.cartolafc.friends.search.controller.SearchFriendsTeamsContract
import com.selvoro.cartolafc.friends.search.view.SearchFriendsTeamsView
import com.selvoro.core.asyncInScope
import java.io.IOException

class SearchFriendsTeamsPresenterImpl :
        ViewModel(),
        SearchFriendsTeamsContract {
    lateinit var view: SearchFriendsTeamsView
    lateinit var friendCountLimit: FriendCountLimit
    private var selectedTeams: List<Friend> = emptyList()
    private var allTeams: List<Friend> = emptyList()

    private val teamsData = MutableLiveData<List<Friend>>()

    override fun removeItem(position: Int) {
        view.removeFriendAt(position)
    }

    override fun updateItem(position: Int) {
        view.updateFriendAt(position)
    }

    override fun notifyItemChanged(position: Int) {
        view.insertFriendAt(position)
    }

    override fun showEmptyState() {
        view.showInitialTryAgain()
    }

    override fun addFriends(friends: MutableList<Friend>) {
        // An empty list clears the view and leaves the last published results in teamsData.
        // The controller calls from its IO scope, so the list is posted to the main thread.
        if (friends.isEmpty())
            view.clearList()
        else
            teamsData.postValue(friends)
    }

    override fun setFriends(friends: MutableList<Friend>) {
        allTeams = friends
    }

    /**
     * True only when this teamId is already among the selected teams.
     */
    override fun canSelect(teamId: Int) =
            selectedTeams.any { friend ->
                friend.teamId == teamId
            }

    override fun getResults(): MutableLiveData<List<Friend>> {
        return teamsData
    }

    override suspend fun loadMore() {
        val limit = friendCountLimit.get()

        // Compared with true, so any other result shows the free friends limit dialog instead.
        if (friendCountLimit.isPro() == true)
            view.showMessage("Ih parça! Você atingiu seu limite de $limit amigos.")
        else
            view.showFreeFriendsLimitDialog()
    }

    override fun showProgress() {
        val mArrayList = ArrayList<Friend>()
        val mAllFriends = ArrayList<Friend>()
        // A copy is filtered so allTeams itself is left unchanged.
        mAllFriends.addAll(allTeams)

        // Removal uses Friend equality and drops only the first match; a selected team that is not
        // in allTeams is skipped and still listed first.
        selectedTeams.forEach {
            mAllFriends.remove(it)
        }

        // Selected teams come first, followed by the remaining ones
        mArrayList.addAll(selectedTeams)
        // For example, allTeams [A, B, C] with selectedTeams [C] gives [C, A, B].
        mArrayList.addAll(mAllFriends)

        teamsData.postValue(mArrayList)

    }

    override fun getResultsFlow(): Job =
            asyncInScope {
                view.showMessage("${selectedTeams.size} de ${friendCountLimit.get()} selecionados")
            }

    override fun hideProgress() {
        view.showEmptyState()
    }

    override fun saveFriends(selectedTeams: MutableList<Friend>) {
        // Stored before the coroutine starts, so the launched block and countUpdated read the new
        // list.
        this.selectedTeams = selectedTeams
        asyncInScope {
            try {
                val selected = this@SearchFriendsTeamsPresenterImpl.selectedTeams.size
                val limit = friendCountLimit.get()
                view.showSearchError("Adicionar Amigos ($selected/$limit)")
                // The count is no failed request: under the limit the list stays as it is; at the limit
                // showLoading binds its rows again and keeps it on screen.
                if (selected == limit)
                    view.showLoading()
            } catch (ex: IOException) {
                view.showEmptyState()
            }
        }
    }
}
