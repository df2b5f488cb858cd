/*
 * Storage contract for two cache entries, finished knockout leagues and league invites. Each
 * getter may return null, and only the invite entry has an erase operation.
 */
package br.com.ralratro.cartolafc.leagues.cache.repository

import br.com.ralratro.cartolafc.leagues.cache.FinishedKnockoutLeaguesCache
import br.com.ralratro.cartolafc.leagues.cache.LeagueInviteCache

interface UserLeaguesLocalRepository {

    fun getUserFinishedKnockoutLeaguesCache(): FinishedKnockoutLeaguesCache?

    fun saveFinishedKnockouts(finishedKnockouts: FinishedKnockoutLeaguesCache)

    fun getInvites(): LeagueInviteCache?

    fun saveInvites(leagueInviteCache: LeagueInviteCache)

    fun eraseInviteCache()

}
