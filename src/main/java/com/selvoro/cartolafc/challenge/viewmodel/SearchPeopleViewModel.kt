package com.selvoro.cartolafc.challenge.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.friends.Friend
import app.market.ItemSummary
import com.selvoro.cartolafc.coreview.BaseViewModel
import com.selvoro.cartolafc.friends.repository.FriendRepository
import com.selvoro.cartolafc.friends.repository.FriendRepositoryImpl
import com.selvoro.cartolafc.friends.search.repository.SearchFriendsRepository
import com.selvoro.cartolafc.friends.search.repository.SearchFriendsRepositoryImpl
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class SearchPeopleViewModel internal constructor(
    searchFriendsRepository: SearchFriendsRepositoryImpl,
    friendRepository: FriendRepositoryImpl,
) : BaseViewModel() {

    private val searchFriendsRepository: SearchFriendsRepository = searchFriendsRepository
    private val friendRepository: FriendRepository = friendRepository

    val searchResults = MutableLiveData<List<ItemSummary>>()
    val friendsResults = MutableLiveData<List<ItemSummary>>()

    suspend fun searchPeople(
        searchText: String,
        disabledTeamsId: ArrayList<Int>?,
    ): LiveData<List<ItemSummary>> {
        return execute {
            try {
                val results = searchFriendsRepository.findTeamsWithQuery(searchText)
                // A team is selectable unless its id is in disabledTeamsId. A null or empty list
                // disables no team. execute runs on IO, so the results are posted to the main thread.
                searchResults.postValue(
                    results.map { item ->
                        // id, name, slug (team name), nickName (crest), label (photo), active (pro),
                        // enabled (selectable), as SearchPeopleAdapter reads them.
                        ItemSummary(
                            item.id,
                            item.friendName,
                            item.teamName,
                            item.teamCrest,
                            item.friendPhoto,
                            item.isPro,
                            (disabledTeamsId ?: listOf()).let { disabledIds ->
                                disabledIds.isEmpty() || !disabledIds.contains(item.id)
                            }
                        )
                    }
                )
            } catch (_: IOException) {
                // On an IOException the old results are replaced by an empty list. Other
                // exceptions still propagate.
                searchResults.postValue(emptyList())
            }
            // Every call returns the same LiveData instance, and each search replaces its value.
            return@execute searchResults
        }
    }

    suspend fun getFriendsList(disabledTeamsId: ArrayList<Int>?) = execute {
        friendsResults.apply {
            // The list is published later from an IO thread. friendsResults is returned before it
            // is filled. viewModelScope cancels this work when the view model is cleared.
            viewModelScope.launch(Dispatchers.IO) {
                val friendsFromFacebook = getFacebookFriendFromRepoSync()
                val friendsFromElravex = getFriendFromRepoSync()
                val mergedFriendsList = friendsFromFacebook + friendsFromElravex
                // distinctBy keeps the first entry per teamId, so Facebook entries win. For
                // example, Facebook [7] and Elravex [7, 9] give 7 from Facebook, then 9.
                val filteredFriendsWithoutDuplicates = mergedFriendsList.distinctBy { it.teamId }
                postValue(
                    filteredFriendsWithoutDuplicates.map { friend ->
                        ItemSummary(
                            friend.teamId,
                            friend.playerName,
                            friend.teamName,
                            friend.crestPngUrl,
                            friend.photo,
                            friend.isPro,
                            (disabledTeamsId ?: listOf()).let { disabledIds ->
                                disabledIds.isEmpty() || !disabledIds.contains(friend.teamId)
                            }
                        )
                    }
                )
            }
        }
    }

    /**
     * An IOException yields an empty list, so one failing source still lets the other's friends
     * through.
     */
    private suspend fun getFacebookFriendFromRepoSync(): List<Friend> {
        return try {
            friendRepository.getFacebookFriends().data
        } catch (exception: IOException) {
            emptyList()
        }
    }

    private suspend fun getFriendFromRepoSync(): List<Friend> {
        return try {
            friendRepository.getElravexFriends().data
        } catch (exception: IOException) {
            emptyList()
        }
    }
}
