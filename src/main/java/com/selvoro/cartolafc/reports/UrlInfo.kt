/*
 * Declares the contract for appending user details to a URL, and a builder that takes the current
 * round and wires a team repository and a following-friends fetcher into UrlInfoImpl.
 */
package com.selvoro.cartolafc.reports

import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.friends.injection.FriendsDependencyInjection
import com.selvoro.cartolafc.team.team.repository.TeamRepository

interface UrlInfo {
    suspend fun getUrlWithAdditionalUserInfo(url: String): String

    class Builder {
        /**
         * Stays 0 when setCurrentRound is not called before build.
         */
        private var currentRound: Int = 0

        fun setCurrentRound(currentRound: Int): Builder {
            this.currentRound = currentRound
            return this
        }

        fun build(): UrlInfo {
            val teamRepository = TeamRepository.Builder()
                .setProvider(Auth.Factory.make())
                .build()

            return UrlInfoImpl(
                currentRound = currentRound,
                teamRepository = teamRepository,
                followingFriendsObserver = FriendsDependencyInjection.makeFollowingFetcher()
            )
        }
    }
}
