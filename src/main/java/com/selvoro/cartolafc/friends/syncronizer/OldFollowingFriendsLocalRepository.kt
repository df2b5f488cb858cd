/*
 * Suspending read and wipe of a stored list of FriendTeam entries.
 */
package com.selvoro.cartolafc.friends.syncronizer

import com.selvoro.cartolafc.friends.FriendTeam

interface OldFollowingFriendsLocalRepository {
    suspend fun get(): List<FriendTeam>
    suspend fun wipe()
}
