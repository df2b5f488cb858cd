/*
 * Searches teams through the remote teams service and maps each result to a Friend, filling
 * missing fields with zero, false or empty text; findTeamsWithQuery reuses that search and narrows
 * each Friend to a FriendTeam.
 */
package com.selvoro.cartolafc.friends.search.repository

import app.friends.Friend
import com.selvoro.cartolafc.friends.FriendTeam
import com.selvoro.cartolafc.api.retrofit.`suspend`
import com.selvoro.cartolafc.api.teams.SearchTeamsServiceAPI

internal class SearchFriendsRepositoryImpl(
    private val searchTeamsService: SearchTeamsServiceAPI
) : SearchFriendsRepository {

    override suspend fun searchFriends(query: String): List<Friend> {
        return searchTeamsService.get(query).`suspend`().map {
            // facebookId is the one field passed through without a fallback.
            Friend(
                it.teamId ?: 0,
                it.isPro ?: false,
                it.photo ?: "",
                it.teamName ?: "",
                it.playerName ?: "",
                it.teamSlug ?: "",
                it.facebookId,
                it.crestPngUrl ?: "",
                it.crestSvgUrl ?: ""
            )
        }
    }

    /**
     * The team slug, Facebook id and SVG crest are dropped here.
     */
    override suspend fun findTeamsWithQuery(query: String): List<FriendTeam> = searchFriends(query).map {
        FriendTeam(it.teamId, it.playerName, it.photo, it.teamName, it.crestPngUrl, it.isPro)
    }
}
