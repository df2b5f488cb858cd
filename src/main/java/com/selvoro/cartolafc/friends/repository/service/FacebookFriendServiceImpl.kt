/*
 * Reads the friend list from a Facebook-linked endpoint and turns each response entry into a
 * Friend. The header token is built from the current session's access token on each fetch, so
 * fetchFriends needs a signed-in user. Missing numeric, boolean and text fields become 0, false
 * and empty strings.
 */
package com.selvoro.cartolafc.friends.repository.service

import app.friends.Friend
import com.selvoro.cartolafc.api.auth.friends.AuthFriendServiceAPI
import com.selvoro.cartolafc.api.retrofit.ElravexHeader
import com.selvoro.cartolafc.api.retrofit.suspend
import com.selvoro.cartolafc.auth.Auth

class FacebookFriendServiceImpl(
    private val friendApi: AuthFriendServiceAPI,
    private val session: Auth
) : FriendsReadService {

    override suspend fun fetchFriends(): List<Friend> {
        // A null friends list in the response yields an empty list instead of an error.
        return friendApi.get(getToken()).suspend().friends?.map {
            // teamSlug passes through, while facebookId passes through as given, possibly
            // null.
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
     * Read from the session on each call rather than stored in a field.
     */
    suspend fun getToken() =
        ElravexHeader.buildToken(session.getCurrentUser().accessToken)
}
