/*
 * Holds one cached JSON payload with its creation time, and the ids and lifetimes in milliseconds
 * for each kind of cached data.
 */
package com.selvoro.cartolafc.cache

import java.util.Date

data class Cache(
        val id: String,
        val json: String,
        val createdAt: Date,
) {

    /**
     * An entry is valid only while less than cacheDuration milliseconds have passed since
     * createdAt; created at 0 with a 300000 duration, it is still valid at now 299999 but not at
     * 300000.
     */
    fun isValid(cacheDuration: Long, now: Date): Boolean {
        return now.time - createdAt.time < cacheDuration
    }

    companion object {
        /**
         * Format template: the round number fills %d, so round 3 gives the id matches_3 and each
         * round gets its own entry.
         */
        const val MATCHES_BY_ROUND_ID = "matches_%d"
        /**
         * 5 * 60 * 1000 = 300000 ms, the same lifetime every duration here uses.
         */
        const val MATCHES_BY_ROUND_DURATION = 5 * 60 * 1000L //5min

        const val LEAGUE_INVITATION_ID = "league_invitation"
        const val LEAGUE_INVITATION_DURATION = 5 * 60 * 1000L //5min

        /**
         * %s takes a string, so each league value formats to its own id.
         */
        const val LEAGUE_ID = "league_%s"
        const val LEAGUE_DURATION = 5 * 60 * 1000L //5min

        const val CHALLENGE_INVITATION_ID = "challenge_invitation"
        const val CHALLENGE_INVITATION_DURATION = 5 * 60 * 1000L //5min

        const val REGULATION_ID = "regulation"
        const val REGULATION_DURATION = 5 * 60 * 1000L //5min

        const val CHALLENGES_ID = "challenges"
        const val CHALLENGES_DURATION = 5 * 60 * 1000L //5min

        const val PENDING_PAYMENT_ID = "pending_payment"
        const val PENDING_PAYMENT_DURATION = 5 * 60 * 1000L //5min

        const val FINISHED_CHALLENGES_ID = "finished_challenges"
        const val FINISHED_CHALLENGES_DURATION = 5 * 60 * 1000L //5min

        const val TEAM_ID = "team"
        const val TEAM_DURATION = 5 * 60 * 1000L //5min

        const val LINE_UP_ID = "lineup"
        const val LINE_UP_DURATION = 5 * 60 * 1000L //5min

        const val ROUNDS_ID = "rounds"
        const val ROUNDS_DURATION = 5 * 60 * 1000L //5min

        const val MY_LEAGUES_ID = "my_leagues"
        const val MY_LEAGUES_DURATION = 5 * 60 * 1000L //5min

        private const val FIVE_MINUTES = 5 * 60 * 1000L
    }
}
