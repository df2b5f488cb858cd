/*
 * Fetches followed teams from the web layer, whose result is destructured into a list and an
 * error, and turns that into either a mapped list or a thrown exception.
 */
package com.selvoro.cartolafc.friends.following.repository

import com.selvoro.cartolafc.friends.FriendTeam
import com.selvoro.cartolafc.friends.search.repository.FriendTeamMapper
import com.selvoro.cartolafc.remoterepository.friends.following.FollowingFriendsWebRepository
import java.io.IOException

class FollowingFriendsRemoteRepositoryImpl(
    private val webRepository: FollowingFriendsWebRepository
) : FollowingFriendsRemoteRepository {

    @Throws(IOException::class)
    override suspend fun getFollowingFriends(): List<FriendTeam> {
        val (list, error) = webRepository.getFollowingFriends()

        // An error takes precedence over any list returned with it.
        if (error != null) throw error
        if (list == null) throw IOException("null result")

        return list.map { FriendTeamMapper.from(it) }
    }
}
