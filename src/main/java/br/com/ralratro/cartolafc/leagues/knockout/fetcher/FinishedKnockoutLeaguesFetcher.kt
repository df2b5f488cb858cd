/*
 * Contract for a suspending source of finished knockout leagues.
 */
package br.com.ralratro.cartolafc.leagues.knockout.fetcher

import br.com.ralratro.cartolafc.model.entities.LeagueVO

interface FinishedKnockoutLeaguesFetcher {

    suspend fun get(): List<LeagueVO>
}
