/*
 * Supplies the people-search screen with two lists: a default list built from two friend sources,
 * and a list of results for a typed query. getFriendsList registers both repository LiveData
 * streams on one MediatorLiveData. Each stream's callback stores its latest list in a shared local
 * and publishes a merged list only once both have reported. searchPeople posts the mapped results
 * of one repository search into the LiveData that getSearchResults also exposes. Both paths enable
 * an entry unless its id is in the caller's disabled list.
 */
package com.selvoro.cartolafc.competition.viewmodel

import android.app.Application
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MediatorLiveData
import android.arch.lifecycle.MutableLiveData
import com.github.kittinunf.result.Result
import com.selvoro.cartolafc.competition.ui.entity.PeopleSearchEntity
import com.selvoro.cartolafc.coreview.BaseViewModel
import com.selvoro.cartolafc.repository.FriendsRepository
import com.selvoro.cartolafc.repository.TeamRepository
import com.selvoro.cartolafc.router.Router
import com.selvoro.domain.TeamInfoEntity

class SearchPeopleViewModel(private val teamRepository: TeamRepository,
                            private val friendsRepository: FriendsRepository,
                            val context: Application,
                            router: Router) : BaseViewModel(router) {

    private val searchLiveData = MutableLiveData<List<PeopleSearchEntity>>()
    private val friendsLiveData = MediatorLiveData<List<PeopleSearchEntity>>()

    fun getSearchResults(): LiveData<List<PeopleSearchEntity>> = searchLiveData

    suspend fun getFriendsList(disabledTeamsId: List<Int>?): LiveData<List<PeopleSearchEntity>> {
        // Both observers capture these two locals; null means that source has not reported yet,
        // which holds back publishing.
        var facebookFriendsList: List<TeamInfoEntity>? = null
        var followingFriendsList: List<TeamInfoEntity>? = null

        return execute {
            friendsLiveData.apply {
                addSource(teamRepository.getFacebookTeams()) { result ->
                    result?.apply {
                        when (this) {
                            is Result.Success -> {
                                facebookFriendsList = value
                            }
                            is Result.Failure -> {
                                // A failure counts as an empty list, so one failing source still
                                // lets the other's friends be shown.
                                facebookFriendsList = emptyList()
                            }
                        }
                    }

                    // Publish only once both sources have delivered a list
                    facebookFriendsList?.let { fbFriendsList ->
                        followingFriendsList?.let { followingFriendsList ->
                            postValue(buildDefaultPeopleSearchList(fbFriendsList, followingFriendsList, disabledTeamsId))
                        }
                    }
                }

                addSource(friendsRepository.getFollowingFriends()) { result ->
                    result?.apply {
                        when (this) {
                            is Result.Success -> {
                                followingFriendsList = value
                            }
                            is Result.Failure -> {
                                followingFriendsList = emptyList()
                            }
                        }
                    }

                    // Whichever source reports second triggers the first post. Any later update
                    // from either source reposts using the latest value held for each.
                    facebookFriendsList?.let { fbFriendsList ->
                        followingFriendsList?.let { friendsList ->
                            postValue(buildDefaultPeopleSearchList(fbFriendsList, friendsList, disabledTeamsId))
                        }
                    }
                }
            }
        }
    }

    suspend fun searchPeople(query: String, disabledTeamsId: ArrayList<Int>?): LiveData<List<PeopleSearchEntity>> {
        return execute {
            // The same searchLiveData instance is returned for every query, so its observers see
            // each new query's results replace the previous ones.
            when (val result = teamRepository.searchTeam(query)) {
                is Result.Success -> {
                    searchLiveData.postValue(result.value.map { it.toPeopleSearchEntity(it.isAble(disabledTeamsId)) })
                }
                is Result.Failure -> {
                    searchLiveData.postValue(emptyList())
                }
            }

            searchLiveData
        }
    }

    private fun buildDefaultPeopleSearchList(facebookFriendsList: List<TeamInfoEntity>,
                                             followingFriendsList: List<TeamInfoEntity>,
                                             disabledTeamsId: List<Int>?): List<PeopleSearchEntity> {
        // HashSet.add returns false for an id already seen, so the filter keeps only the first
        // occurrence, and Facebook entries come first. Example: Facebook ids [1, 2] and following
        // ids [2, 3] give ids 1, 2 and 3, with id 2 taken from the Facebook list.
        val idsAlreadyAdded = HashSet<Int>()
        return (facebookFriendsList + followingFriendsList)
                .filter { teamInfo -> idsAlreadyAdded.add(teamInfo.id) }
                .map { it.toPeopleSearchEntity(it.isAble(disabledTeamsId)) }
    }

    /**
     * A null or empty list enables every team. Example: with disabled ids [5], team 5 gives false
     * and team 7 gives true.
     */
    fun TeamInfoEntity.isAble(disabledTeamsId: List<Int>?): Boolean {
        val disabledTeamsIdList = disabledTeamsId ?: emptyList()
        return disabledTeamsIdList.isEmpty() || !disabledTeamsIdList.contains(this.id)
    }

    private fun TeamInfoEntity.toPeopleSearchEntity(isEnabled: Boolean = true): PeopleSearchEntity {
        return PeopleSearchEntity(this.id,
                this.playerName,
                this.name,
                this.shieldPicture,
                this.profilePicture,
                this.isPro,
                enabled = isEnabled
        )
    }

    /**
     * Reads the merged list synchronously; it is null until a merged list has been posted and
     * delivered, since postValue hands the value to the main thread later.
     */
    fun getDefaultFriendsList(): List<PeopleSearchEntity>? {
        return friendsLiveData.value
    }

}
