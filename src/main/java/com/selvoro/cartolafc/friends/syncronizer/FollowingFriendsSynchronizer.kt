/*
 * Declares two suspending operations for syncing followed friends, including a legacy path.
 */
package com.selvoro.cartolafc.friends.syncronizer

interface FollowingFriendsSynchronizer {
    suspend fun synchronize()
    suspend fun legacySynchronize()
}
