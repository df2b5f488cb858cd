/*
 * Declares the suspending data source that yields friend teams matching a query.
 */
package com.selvoro.cartolafc.friends.search.repository

import com.selvoro.cartolafc.friends.FriendTeam

interface SearchFriendsRepository {
    suspend fun findTeamsWithQuery(query: String): List<FriendTeam>
}
