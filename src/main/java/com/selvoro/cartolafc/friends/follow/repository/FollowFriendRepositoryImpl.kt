/*
 * Runs each follow or unfollow request in a GlobalScope coroutine on the IO dispatcher, then maps
 * the remote result onto the callback. Only a SuspendableResult.Success calls onSuccess, and any
 * other result calls onFailure.
 */
package com.selvoro.cartolafc.friends.follow.repository

import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.cartolafc.remoterepository.friends.search.follow.FollowFriendRemoteRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Suppress("EXPERIMENTAL_API_USAGE")
class FollowFriendRepositoryImpl(
    private val remoteRepository: FollowFriendRemoteRepository
) : FollowFriendRepository {

    override fun followFriendTeam(id: Int, callback: FollowFriendRepositoryCallback) {
        // The method returns before the request finishes, and the coroutine is not cancelled with
        // the caller. The callback then runs on an IO thread, so any receiver that updates UI must
        // switch threads itself.
        GlobalScope.launch(Dispatchers.IO) {
            val result = remoteRepository.followFriendTeam(id)
            when (result) {
                is SuspendableResult.Success -> callback.onSuccess()
                else -> callback.onFailure()
            }
        }
    }

    override fun unfollowFriendTeam(id: Int, callback: FollowFriendRepositoryCallback) {
        GlobalScope.launch(Dispatchers.IO) {
            val result = remoteRepository.unfollowFriendTeam(id)
            when (result) {
                is SuspendableResult.Success -> callback.onSuccess()
                else -> callback.onFailure()
            }
        }
    }

}
