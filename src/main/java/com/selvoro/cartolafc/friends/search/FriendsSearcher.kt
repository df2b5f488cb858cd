/*
 * Declares a suspending search that turns a query string into friend teams and may throw
 * IOException.
 */
package com.selvoro.cartolafc.friends.search

import com.selvoro.cartolafc.friends.FriendTeam
import java.io.IOException

interface FriendsSearcher {
    @Throws(IOException::class)
    suspend fun input(query: String): List<FriendTeam>
}
