/*
 * Suspending contract that returns a list of friend teams.
 */
package com.selvoro.cartolafc.friends.facebook

import com.selvoro.cartolafc.friends.FriendTeam

interface FacebookFriendsFetcher {
    suspend fun get(): List<FriendTeam>
}
