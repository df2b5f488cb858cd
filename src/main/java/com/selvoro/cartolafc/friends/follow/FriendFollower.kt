/*
 * Contract for following and unfollowing friend teams, checking the follow limit and asking
 * whether a team is followed.
 */
package com.selvoro.cartolafc.friends.follow

import com.selvoro.cartolafc.friends.FriendTeam

interface FriendFollower {
    suspend fun follow(friendTeam: FriendTeam)
    suspend fun unFollow(friendTeam: FriendTeam)
    suspend fun isAtLimit(): Boolean
    suspend fun isFollowing(team: FriendTeam): Boolean
}
