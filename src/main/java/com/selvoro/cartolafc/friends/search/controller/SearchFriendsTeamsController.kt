/*
 * Drives a friend-team search screen. It loads the user's two friend lists into the view, turns
 * typed text into delayed searches, and follows or unfollows teams from result rows. Every
 * repository call runs in a coroutine launched on one IO scope, and results are handed back to the
 * view contract. A shared generation counter lets only the newest search publish its teams. The
 * typing delay comes from a Timer that is rebuilt once it has been cancelled.
 */
package com.selvoro.cartolafc.friends.search.controller

import config.TeamsFilter
import br.com.ralratro.cartolafc.auth.AuthCoroutineScope
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.friends.repository.FriendLimitExceededException
import com.selvoro.cartolafc.friends.repository.FriendRepositoryImpl
import com.selvoro.cartolafc.friends.search.repository.SearchFriendsRepositoryImpl
import java.io.IOException
import java.util.Timer
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

internal class SearchFriendsTeamsController(
    private val searchRepository: (SearchFriendsRepositoryImpl),
    private val searchConfig: TeamsFilter,
    private val view: (SearchFriendsTeamsContract),
    private val friendRepository: (FriendRepositoryImpl)
) {

    @JvmField
    var timerStopped: Boolean = false
    private var searchTimer = Timer()
    private val searchGeneration = AtomicInteger()


    private val scope = AuthCoroutineScope.createScope(Dispatchers.IO)

    fun onCreate() {
        scope.launch {
            try {
                // Both lists are fetched at once, then awaited in order, so the first list reaches
                // the view before the second is awaited. An IOException from either fetch ends in
                // the empty state.
                val friendCacheDef = scope.async { friendRepository.getElravexFriends() }
                val facebookFriendsCacheDef = scope.async { friendRepository.getFacebookFriends() }

                val friendCache = friendCacheDef.await()
                view.saveFriends(friendCache.data)

                val facebookFriendsCache = facebookFriendsCacheDef.await()
                view.setFriends(facebookFriendsCache.data)

                view.showProgress()

            } catch (e: IOException) {
                view.showEmptyState()
            }
        }
    }

    fun onFollowPressed(teamId: Int) {
        scope.launch {
            // The team's row shows its loading state before the request, and its button as
            // unfollowed again through notifyItemChanged if it fails.
            view.removeItem(teamId)
            try {
                friendRepository.follow(teamId)
                val friends = friendRepository.getElravexFriends()
                view.saveFriends(friends.data)
                view.updateItem(teamId)
                view.getResultsFlow()
            } catch (e: FriendLimitExceededException) {
                view.notifyItemChanged(teamId)
                view.loadMore()
            } catch (e: Exception) {
                view.notifyItemChanged(teamId)
            }
        }
    }

    fun onSearched(query: String) {
        // The generation is taken before launching. For example, "abc" gets 1 and "abcd" gets 2;
        // if "abc" returns last, get() reads 2 and its teams are dropped.
        val generation = searchGeneration.incrementAndGet()
        scope.launch {
            try {
                val friendCacheDef = scope.async { friendRepository.getElravexFriends() }
                val facebookFriendsCacheDef = scope.async { friendRepository.getFacebookFriends() }

                val friendCache = friendCacheDef.await()
                view.saveFriends(friendCache.data)

                val facebookFriendsCache = facebookFriendsCacheDef.await()
                view.setFriends(facebookFriendsCache.data)

                val teams = searchRepository.searchFriends(query)
            if (generation == searchGeneration.get()) view.addFriends(teams)
            } catch (e: IOException) {
                view.hideProgress()
            }
        }
    }

    fun onTextChanged(s: String) {
        scope.launch {
            // Locking the controller keeps Timer replacement and scheduling from interleaving
            // across concurrent keystrokes. A text of length 1 or 2 does nothing.
            synchronized(this@SearchFriendsTeamsController) {
            if (s.length >= 3) {
                if (timerStopped) {
                    searchTimer = Timer()
                    timerStopped = false
                }

                // Search runs after a 1 second delay
                searchTimer.schedule(
                        SearchQueryTask(this@SearchFriendsTeamsController, s),
                        1000L)
            } else if (s.isEmpty()) {
                searchTimer.cancel()
                timerStopped = true
                view.showProgress()
            }
            }
        }
    }


    fun onUnfollowPressed(teamId: Int) {
        scope.launch {
            // This mirrors follow with the calls swapped: notifyItemChanged runs on success and
            // updateItem on failure.
            view.removeItem(teamId)
            try {
                friendRepository.unfollow(teamId)
                val friendsCache = friendRepository.getElravexFriends()
                view.saveFriends(friendsCache.data)
                view.notifyItemChanged(teamId)
                view.getResultsFlow()
            } catch (e: Exception) {
                view.updateItem(teamId)
            }
        }
    }

    /**
     * Reading either property before it is assigned throws UninitializedPropertyAccessException.
     */
    internal class Dependencies {
        lateinit var view: SearchFriendsTeamsContract
        lateinit var auth: Auth
    }
}
