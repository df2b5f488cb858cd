/*
 * Suspending source of friend teams; implementations may throw on failure.
 */
package com.selvoro.cartolafc.friends.facebook.repository

import com.selvoro.cartolafc.friends.FriendTeam

interface FacebookFriendsRepository {
    suspend fun getFacebookFriends(): List<FriendTeam>
}
