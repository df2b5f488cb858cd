/*
 * Exposes followed teams and friends' teams as lists of Team wrapped in SuspendableResult. Each
 * FollowingFriendsService call is awaited with suspend(), and the response is unwrapped to its
 * list.
 */
package com.selvoro.cartolafc.remoterepository.friends.following

import com.selvoro.cartolafc.remoterepository.SuspendableResult
import com.selvoro.cartolafc.remoterepository.friends.model.Team
import com.selvoro.cartolafc.retrofit.suspend
import java.io.IOException

class FollowingFriendsWebRepository(private val service: FollowingFriendsService) {
    @Throws(IOException::class)
    suspend fun getFollowingFriends(): SuspendableResult<List<Team>> = SuspendableResult.of {
        // Only the list is kept, so callers get List<Team> rather than the response wrapper.
        service.getFollowigFriends().suspend().following
    }

    @Throws(IOException::class)
    suspend fun getFacebookFriends(): SuspendableResult<List<Team>> = SuspendableResult.of {
        service.getFacebookFriends().suspend().teams
    }
}
