/*
 * Serves finished knockout leagues cache first. A cached list is returned when one is present.
 * Otherwise the repository is queried, and its result is written to the cache before being
 * returned.
 */
package br.com.ralratro.cartolafc.leagues.knockout.fetcher

import br.com.ralratro.cartolafc.leagues.cache.fetcher.LeaguesCacheFetcher
import br.com.ralratro.cartolafc.leagues.cache.saver.LeaguesCacheSaver
import br.com.ralratro.cartolafc.leagues.knockout.repository.FinishedKnockoutLeaguesRepository
import br.com.ralratro.cartolafc.model.entities.LeagueVO

class FinishedKnockoutLeaguesFetcherImpl(
    private val cacheFetcher: LeaguesCacheFetcher,
    private val repository: FinishedKnockoutLeaguesRepository,
    private val cacheSaver: LeaguesCacheSaver
) : FinishedKnockoutLeaguesFetcher {
    override suspend fun get(): List<LeagueVO> =
        cacheFetcher.getUserFinishedKnockoutLeagues()?.list ?: getLeaguesFromRemote()

    /**
     * apply hands back the repository's own list, so the caller receives it only after the cache
     * save has finished.
     */
    internal suspend fun getLeaguesFromRemote() = repository.getFinishedKnockoutLeagues().apply {
        cacheSaver.saveFinishedKnockouts(leaguesVO = this)
    }
}
