/*
 * Asks the repository for friend teams and turns any Exception into an empty list, so callers see
 * failure and no friends alike.
 */
package com.selvoro.cartolafc.friends.facebook

import com.selvoro.cartolafc.friends.FriendTeam
import com.selvoro.cartolafc.friends.facebook.repository.FacebookFriendsRepository

class FacebookFriendsFetcherImpl(val repository: FacebookFriendsRepository) :
    FacebookFriendsFetcher {

    override suspend fun get(): List<FriendTeam> = try {
        repository.getFacebookFriends()
    } catch (exception: Exception) {
        emptyList()
    }
}
