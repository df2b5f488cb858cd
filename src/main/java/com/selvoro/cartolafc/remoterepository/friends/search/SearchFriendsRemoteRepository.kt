/*
 * Searches teams by a text query: the repository runs the Retrofit search call inside
 * SuspendableResult.of, so an exception thrown by the call becomes a failure value instead of
 * escaping the coroutine.
 */
package com.selvoro.cartolafc.remoterepository.friends.search

import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.cartolafc.remoterepository.friends.model.Team
import com.selvoro.cartolafc.retrofit.suspend

class SearchFriendsRemoteRepository(
    private val service: SearchFriendsService
) {
    suspend fun findTeamsWithSlug(query: String) :
            SuspendableResult<List<Team>, Exception> {

        return SuspendableResult.of {
            service.searchTeam(query).suspend()
        }
    }
}
