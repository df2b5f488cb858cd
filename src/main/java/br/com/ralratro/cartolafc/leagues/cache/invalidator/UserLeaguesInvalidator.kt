/*
 * Contract for clearing the stored league-invite cache entry.
 */
package br.com.ralratro.cartolafc.leagues.cache.invalidator

interface UserLeaguesInvalidator {

    fun eraseLeagueInviteCache()
}
