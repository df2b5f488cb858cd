/*
 * Follows or unfollows a team by id: each method wraps the id in a FollowFriend body, runs the
 * matching service call inside SuspendableResult.of, and returns either the server's
 * DefaultResponseVO or the caught exception as a failure.
 */
package com.selvoro.cartolafc.remoterepository.friends.search.follow

import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.cartolafc.remoterepository.competition.DefaultResponseVO
import com.selvoro.cartolafc.retrofit.suspend

class FollowFriendRemoteRepository(
    private val service: FollowFriendService
) {
    suspend fun followFriendTeam(id: Int) :
            SuspendableResult<DefaultResponseVO, Exception> {

        return SuspendableResult.of {
            val friend = FollowFriend(id)
            service.followFriend(friend).suspend()
        }
    }

    suspend fun unfollowFriendTeam(id: Int) :
            SuspendableResult<DefaultResponseVO, Exception> {

        return SuspendableResult.of {
            val friend = FollowFriend(id)
            service.unfollowFriend(friend).suspend()
        }
    }
}
