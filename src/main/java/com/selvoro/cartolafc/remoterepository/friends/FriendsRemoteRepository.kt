/*
 * Wraps the followed-teams request from FriendsService in a SuspendableResult instead of returning
 * the raw response.
 */
package com.selvoro.cartolafc.remoterepository.friends

import com.selvoro.cartolafc.remoterepository.SuspendableResult
import com.selvoro.cartolafc.retrofit.suspend

class FriendsRemoteRepository(private val service: FriendsService) {

    /**
     * A new Call is built on each invocation and awaited with suspend() inside the of block.
     */
    suspend fun getFollowingFriends(): SuspendableResult<FriendsFollowingVO> = SuspendableResult.of {
        service.getFollowigFriends().suspend()
    }
}
