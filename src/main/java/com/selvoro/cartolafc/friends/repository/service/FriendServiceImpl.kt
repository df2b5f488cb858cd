/*
 * Reads the followed-friend list and follows or unfollows by id through a social API, sending a
 * token built from the session's access token with every request. The read path maps each response
 * entry into a Friend, using 0, false and empty strings for missing fields, and yields an empty
 * list when the response has no list. The follow and unfollow calls discard whatever the request
 * returns.
 */
package com.selvoro.cartolafc.friends.repository.service

import app.friends.Friend
import com.selvoro.cartolafc.api.auth.social.follow.AuthSocialFollowFriendServiceAPI
import com.selvoro.cartolafc.api.auth.social.follow.model.AuthSocialFollowBodyModel
import com.selvoro.cartolafc.api.auth.social.followed.AuthSocialFollowedFriendServiceAPI
import com.selvoro.cartolafc.api.retrofit.ElravexHeader
import com.selvoro.cartolafc.api.retrofit.suspend
import com.selvoro.cartolafc.auth.Auth

class FriendServiceImpl(
    private val followedApi: AuthSocialFollowedFriendServiceAPI,
    private val followApi: AuthSocialFollowFriendServiceAPI,
    private val session: Auth
) : FriendsWriteService {

    override suspend fun fetchFriends(): List<Friend> {
        // Same mapping as the Facebook-linked read, but this one calls the followed-friends
        // endpoint.
        return followedApi.get(getToken()).suspend().friends?.map {
            // teamSlug passes through, and facebookId keeps its null.
            Friend(
                    teamId            = it.teamId ?: 0,
                    isPro             = it.isPro ?: false,
                    photo             = it.photo ?: "",
                    teamName          = it.teamName ?: "",
                    playerName        = it.playerName ?: "",
                    teamSlug          = it.teamSlug ?: "",
                    facebookId        = it.facebookId,
                    crestPngUrl       = it.crestPngUrl ?: "",
                    crestSvgUrl       = it.crestSvgUrl ?: ""
            )
        } ?: emptyList()
    }

    /**
     * Follows by id, sending the same body model that removeFriend uses to unfollow.
     */
    override suspend fun addFriend(id: Int) {
        followApi.post(getToken(), AuthSocialFollowBodyModel(id)).suspend()
    }

    override suspend fun removeFriend(id: Int) {
        followApi.delete(getToken(), AuthSocialFollowBodyModel(id)).suspend()
    }

    /**
     * Rebuilt from the current user on every call, so no token is kept between requests.
     */
    suspend fun getToken() =
        ElravexHeader.buildToken(session.getCurrentUser().accessToken)
}
