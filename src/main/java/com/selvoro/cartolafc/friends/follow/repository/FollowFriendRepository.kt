/*
 * Follows or unfollows a friend's team by id and reports the outcome through a callback.
 */
package com.selvoro.cartolafc.friends.follow.repository

interface FollowFriendRepository {
    fun followFriendTeam(id: Int, callback: FollowFriendRepositoryCallback)
    fun unfollowFriendTeam(id: Int, callback: FollowFriendRepositoryCallback)
}
