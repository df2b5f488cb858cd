/*
 * Reads the stored finished-knockout cache from the local repository and returns its payload only
 * while the entry is young enough, using the injected date source as the clock. A missing or
 * expired entry yields null.
 */
package br.com.ralratro.cartolafc.leagues.cache.fetcher

import br.com.ralratro.cartolafc.leagues.cache.Cache
import br.com.ralratro.cartolafc.leagues.cache.repository.UserLeaguesLocalRepository
import br.com.ralratro.cartolafc.leagues.knockout.KnockoutLeagues

import com.selvoro.core.DatePicker.DatePicker

class LeaguesCacheFetcherImpl(private val localRepository: UserLeaguesLocalRepository,
                              private val datePicker: DatePicker
) : LeaguesCacheFetcher {

    override fun getUserFinishedKnockoutLeagues(): KnockoutLeagues? =
            localRepository.getUserFinishedKnockoutLeaguesCache()?.run {
                // The cast assumes the stored payload is a KnockoutLeagues, as the saver writes
                // it; a null from expiry passes through the nullable cast.
                getCacheNotExpired(this) as KnockoutLeagues?
            }



    /**
     * Uses a strict greater-than, so an entry exactly 30000 units old is still returned, while
     * 30001 gives null.
     */
    private fun getCacheNotExpired(cacheUser: Cache) =
            if (getElapsedTime(cacheUser) > CACHE_EXPIRATION_TIME) null
            else cacheUser.cachedObject


    private fun getElapsedTime(cacheUser: Cache) =
            datePicker.getCurrentDate().time - cacheUser.timeStampInMilliSeconds

    companion object {
        /**
         * Expressed in the unit of getCurrentDate().time, which the saver also records as the
         * entry's timestamp.
         */
        private const val CACHE_EXPIRATION_TIME = 30000
    }
}
