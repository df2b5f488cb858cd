/*
 * The source the fetcher queries when the cache holds no finished knockout leagues.
 */
package br.com.ralratro.cartolafc.leagues.knockout.repository

import br.com.ralratro.cartolafc.model.entities.LeagueVO

interface FinishedKnockoutLeaguesRepository {

    suspend fun getFinishedKnockoutLeagues(): List<LeagueVO>
}
