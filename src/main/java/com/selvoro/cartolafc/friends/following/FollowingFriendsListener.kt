/*
 * Callback that receives the full updated list of followed friend teams.
 */
package com.selvoro.cartolafc.friends.following

import com.selvoro.cartolafc.friends.FriendTeam

interface FollowingFriendsListener {
    fun onChanged(friendTeams: List<FriendTeam>)
}
