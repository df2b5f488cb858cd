/*
 * Answers friend searches by passing the query unchanged to the repository and returning its list.
 */
package com.selvoro.cartolafc.friends.search

import com.selvoro.cartolafc.friends.FriendTeam
import com.selvoro.cartolafc.friends.search.repository.SearchFriendsRepository
import java.io.IOException

class FriendsSearcherImpl(
    private val repository: SearchFriendsRepository
) : FriendsSearcher {

    /**
     * Adds no trimming, filtering or empty-query check of its own.
     */
    @Throws(IOException::class)
    override suspend fun input(query: String): List<FriendTeam> = repository.findTeamsWithQuery(query)
}
