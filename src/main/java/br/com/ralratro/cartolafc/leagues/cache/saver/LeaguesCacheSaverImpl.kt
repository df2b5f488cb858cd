/*
 * Wraps the given leagues in KnockoutLeagues, stamps them with the current time from the date
 * source and passes the result to the repository. The fetcher later reads the entry back and
 * measures its age against that stamp.
 */
package br.com.ralratro.cartolafc.leagues.cache.saver

import br.com.ralratro.cartolafc.leagues.cache.FinishedKnockoutLeaguesCache
import br.com.ralratro.cartolafc.leagues.cache.repository.UserLeaguesLocalRepository
import br.com.ralratro.cartolafc.leagues.knockout.KnockoutLeagues
import br.com.ralratro.cartolafc.model.entities.LeagueVO

import com.selvoro.core.DatePicker.DatePicker

class LeaguesCacheSaverImpl(private val repository: UserLeaguesLocalRepository,
                            private val datePicker: DatePicker): LeaguesCacheSaver {

    override fun saveFinishedKnockouts(leaguesVO: List<LeagueVO>) {
        // The timestamp is taken at save time, so the entry's age counts from this call.
        datePicker.getCurrentDate().let { currentDate ->
            val leagues = KnockoutLeagues(leaguesVO)
            val cache = FinishedKnockoutLeaguesCache(currentDate.time, leagues)
            repository.saveFinishedKnockouts(cache)
        }
    }
}
