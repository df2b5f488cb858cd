/*
 * Reports whether a team id is followed; read on every full row bind.
 */
package com.selvoro.cartolafc.friends.search.ui.list

interface SearchFriendsFollowingProvider {

    fun isFollowing(friendTeamId: Int): Boolean
}
