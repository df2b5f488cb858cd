/*
 * Turns the web repository's result-and-error pair into friend teams, mapping each entry with
 * FriendTeamMapper.from.
 */
package com.selvoro.cartolafc.friends.facebook.repository

import com.selvoro.cartolafc.friends.FriendTeam
import com.selvoro.cartolafc.friends.search.repository.FriendTeamMapper
import com.selvoro.cartolafc.remoterepository.friends.following.FollowingFriendsWebRepository
import java.io.IOException

class FacebookFriendsRepositoryImpl(
    private val webRepository: FollowingFriendsWebRepository
) : FacebookFriendsRepository {
    override suspend fun getFacebookFriends(): List<FriendTeam> =
        webRepository.getFacebookFriends()
            .let { (result, error) ->
                when {
                    error != null -> throw error
                    result == null -> throw IOException("null result")
                    else -> result.map(FriendTeamMapper::from)
                }
            }
}
