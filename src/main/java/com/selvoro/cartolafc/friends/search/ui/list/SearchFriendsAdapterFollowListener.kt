/*
 * Callbacks fired by a row's follow button, carrying the tapped team.
 */
package com.selvoro.cartolafc.friends.search.ui.list

import com.selvoro.cartolafc.friends.FriendTeam

interface SearchFriendsAdapterFollowListener {
    fun onUnfollow(friendTeam: FriendTeam)
    fun onFollow(friendTeam: FriendTeam)
}
