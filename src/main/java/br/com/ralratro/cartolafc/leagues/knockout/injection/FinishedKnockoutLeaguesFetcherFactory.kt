/*
 * Builds the cache-first knockout fetcher by pairing a repository supplied by the caller with a
 * cache reader and a cache writer from UserLeagueCacheUseCaseFactory.
 */
package br.com.ralratro.cartolafc.leagues.knockout.injection

import br.com.ralratro.cartolafc.leagues.cache.injection.UserLeagueCacheUseCaseFactory
import br.com.ralratro.cartolafc.leagues.knockout.fetcher.FinishedKnockoutLeaguesFetcher
import br.com.ralratro.cartolafc.leagues.knockout.fetcher.FinishedKnockoutLeaguesFetcherImpl
import br.com.ralratro.cartolafc.leagues.knockout.repository.FinishedKnockoutLeaguesRepository

object FinishedKnockoutLeaguesFetcherFactory {

    /**
     * The caller chooses the repository, and each call constructs a new fetcher instance.
     */
    fun makeFetcher(repository: FinishedKnockoutLeaguesRepository): FinishedKnockoutLeaguesFetcher =
        FinishedKnockoutLeaguesFetcherImpl(
            UserLeagueCacheUseCaseFactory.makeFetcher(),
            repository,
            UserLeagueCacheUseCaseFactory.makeSaver()
        )
}
