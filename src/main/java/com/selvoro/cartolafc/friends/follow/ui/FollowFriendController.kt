/*
 * Follows or unfollows one team and tells a FollowView the resulting state. Each action runs
 * inside asyncInScope: it calls present(true), does the repository call, then recomputes following
 * from the friends list, and ends with present(false). friendId starts at 0, so it must be set,
 * through setFriendTeam or directly, before a press handler runs.
 */
package com.selvoro.cartolafc.friends.follow.ui

import androidx.lifecycle.ViewModel
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.friends.repository.FriendRepository
import com.selvoro.cartolafc.friends.repository.FriendRepositoryImpl
import com.selvoro.core.asyncInScope
import app.pro.service.ProStatusRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FollowFriendController(
        private val view: FollowView,
        repository: FriendRepositoryImpl,
        authSession: ProStatusRepository
) : ViewModel() {

    private val repository: FriendRepository = repository

    private val authSession: ProStatusRepository = authSession

    var friendId: Int = 0

    var following: Boolean = false
    var followPending: Boolean = false

    fun onFollowPressed() = asyncInScope {
        present(refreshing = true)
        // A failure from the repository call or the lookup is caught with no action. following
        // keeps its old value, and the view still gets refreshing=false.
        try {
            repository.follow(friendId)
            following = getIsFollowing()
        } catch (error: Throwable) {
        }
        followPending = false
        present(refreshing = false)
    }

    fun onUnfollowPressed() = asyncInScope {
        present(refreshing = true)
        try {
            repository.unfollow(friendId)
            following = getIsFollowing()
        } catch (error: Throwable) {
        }
        present(refreshing = false)
    }

    fun setFriendTeam(teamId: Int) = asyncInScope {
        friendId = teamId
        present(refreshing = true)
        following = getIsFollowing()
        present(refreshing = false)
    }

    /** Tells the view, on the main thread where it touches views, that a lookup runs, or the follow state after it. */
    private suspend fun present(refreshing: Boolean) = withContext(Dispatchers.Main) {
        view.setRefreshing(refreshing)
        // The view gets following, its negation and true. For example, following=true gives (true,
        // false, true).
        if (!refreshing) view.setFollowState(following, !following, true)
    }

    private suspend fun getIsFollowing(): Boolean {
        // The state is read back rather than assumed after a call. It is true only if some
        // returned entry's teamId equals friendId. For example, friendId 42 against teams [7, 42]
        // gives true.
        return repository.getElravexFriends().data.any { it.teamId == friendId }
    }

    class Builder {

        var view: FollowView? = null

        var authProvider: Auth? = null
    }
}
