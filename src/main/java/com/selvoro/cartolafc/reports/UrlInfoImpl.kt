/*
 * Builds a URL that carries the user's team details, the current round and the number of followed
 * friends as query parameters, loading the team and the friends list before appending them.
 */
package com.selvoro.cartolafc.reports

import com.selvoro.cartolafc.friends.following.FollowingFriendsObserver
import com.selvoro.cartolafc.team.team.repository.TeamRepository
import kotlin.coroutines.cancellation.CancellationException

class UrlInfoImpl(
    private val teamRepository: TeamRepository,
    private val followingFriendsObserver: FollowingFriendsObserver,
    private val currentRound: Int
) : UrlInfo {

    // Falls back to the plain url when the user info can't be loaded
    override suspend fun getUrlWithAdditionalUserInfo(url: String): String {
        return try {
            val team =
                    teamRepository.getTeam().data
            val followingFriends = followingFriendsObserver.get()

            // Uses & when the url already has a query and ? otherwise, so "a?x=1" becomes
            // "a?x=1&obdeRix=...".
            url + (if (url.contains("?")) "&" else "?") + "obdeRix=${team.obdeRix}&" + "platform=android&" + "isPro=${team.isPro}&" +
                "hasFacebookId=${team.facebookId != null}&" + "currentRound=$currentRound&" +
                "firstSeasonYear=${team.firstSeasonYear}&" +
                "clubId=${team.clubId}&" +
                "followingFriendsCount=${followingFriends.size}"
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation is not swallowed by the generic catch below.
            throw e
        } catch (e: Exception) {
            url
        }
    }
}
