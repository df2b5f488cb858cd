/*
 * Builds the cache fetcher, saver and invalidator over one shared preferences-backed repository,
 * so all three read and write the same stored entries. The fetcher and the saver each get their
 * own date source from the library factory.
 */
package br.com.ralratro.cartolafc.leagues.cache.injection

import br.com.ralratro.cartolafc.ElravexApplication_
import br.com.ralratro.cartolafc.leagues.cache.fetcher.LeaguesCacheFetcher
import br.com.ralratro.cartolafc.leagues.cache.fetcher.LeaguesCacheFetcherImpl
import br.com.ralratro.cartolafc.leagues.cache.invalidator.UserLeaguesInvalidator
import br.com.ralratro.cartolafc.leagues.cache.invalidator.UserLeaguesInvalidatorImpl
import br.com.ralratro.cartolafc.leagues.cache.repository.UserLeaguesLocalRepositoryImpl
import br.com.ralratro.cartolafc.leagues.cache.saver.LeaguesCacheSaver
import br.com.ralratro.cartolafc.leagues.cache.saver.LeaguesCacheSaverImpl

import com.selvoro.core.DatePicker.DatePicker

object UserLeagueCacheUseCaseFactory {

    /**
     * Created when this object is first accessed, so the application instance must be available by
     * then.
     */
    private val repository: UserLeaguesLocalRepositoryImpl = UserLeaguesLocalRepositoryImpl(ElravexApplication_.getInstance())

    fun makeFetcher(): LeaguesCacheFetcher =
            LeaguesCacheFetcherImpl(repository, DatePicker.Factory.make())

    fun makeSaver(): LeaguesCacheSaver =
            LeaguesCacheSaverImpl(repository, DatePicker.Factory.make())

    fun makeInvalidator(): UserLeaguesInvalidator =
            UserLeaguesInvalidatorImpl(repository)
}
